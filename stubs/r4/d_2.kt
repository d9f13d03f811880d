// Stand-in: served-library name that app.lesson3.OnClickDispatcher (default id) calls: r4.d_2 is the served material NavigationBarItemView.
package r4

typealias d_2 = com.google.android.material.navigation.NavigationBarItemView
