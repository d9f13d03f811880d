// Stand-in: served-library name that app.lesson3.OnClickDispatcher (id 24) calls: r2.n_2 is the served facebook FacebookButtonBase.
package r2

typealias n_2 = com.facebook.FacebookButtonBase
