// Stand-in: served-library names that app.lesson3.OnClickDispatcher (id 24) calls: r2.n_2 is the served facebook
// FacebookButtonBase, r2.N_2 the served FacebookSdk (one file: Kotlin would give both files the same facade class).
package r2

typealias n_2 = com.facebook.FacebookButtonBase
typealias N_2 = com.facebook.FacebookSdk
