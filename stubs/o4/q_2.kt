// Stand-in: served-library name that app.lesson3.OnClickDispatcher (id 21) calls: o4.q_2 is the served material NavigationMenuPresenter.
package o4

typealias q_2 = com.google.android.material.internal.NavigationMenuPresenter
