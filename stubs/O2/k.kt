// Stand-in: served-library name that app.lesson3.OnClickDispatcher (id 3) calls: O2.k is the served facebook DeviceAuthDialog.
package O2

typealias k = com.facebook.login.DeviceAuthDialog
