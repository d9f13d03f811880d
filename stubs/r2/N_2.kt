// Stand-in: served-library name that app.lesson3.OnClickDispatcher (id 24) calls: r2.N_2 is the served facebook FacebookSdk.
package r2

typealias N_2 = com.facebook.FacebookSdk
