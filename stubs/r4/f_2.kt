// Stand-in: served-library name that app.lesson3.OnClickDispatcher (default id) calls: r4.f_2 is the served material NavigationBarMenuView.
package r4

typealias f_2 = com.google.android.material.navigation.NavigationBarMenuView
