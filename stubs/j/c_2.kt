// Stand-in: served-library name that app.lesson3.OnClickDispatcher (id 19) calls: j.c_2 is the served appcompat ActionBarDrawerToggle.
package j

typealias c_2 = androidx.appcompat.app.ActionBarDrawerToggle
