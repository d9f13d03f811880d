// Stand-in: Play services name that app.quotes.TaskRunnable (kind 22) calls: t3.b_2 is the served ConnectionResult.
package t3

typealias b_2 = com.google.android.gms.common.ConnectionResult
