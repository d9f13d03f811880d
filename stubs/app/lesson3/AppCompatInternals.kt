// Stand-in: appcompat/drawerlayout private members (ActionBarDrawerToggle.mDrawerLayout, DrawerLayout toggle helpers) that app.lesson3.OnClickDispatcher (id 19) calls; the app creates none of these; members are the called ones only.
package app.lesson3

import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

/** ActionBarDrawerToggle.mDrawerLayout. */
val ActionBarDrawerToggle.b: DrawerLayout
    get() = libraryField(ActionBarDrawerToggle::class.java, "mDrawerLayout").get(this) as DrawerLayout

/** DrawerLayout.getDrawerLockMode(gravity). */
fun DrawerLayout.i(gravity: Int): Int = getDrawerLockMode(gravity)

/** DrawerLayout.findDrawerWithGravity(gravity). */
fun DrawerLayout.f(gravity: Int): View? =
    libraryMethod(DrawerLayout::class.java, "findDrawerWithGravity", Int::class.javaPrimitiveType!!).invoke(this, gravity) as View?

/** DrawerLayout.closeDrawer(GravityCompat.START). */
fun DrawerLayout.d() = closeDrawer(GravityCompat.START)

/** DrawerLayout.openDrawer(GravityCompat.START). */
fun DrawerLayout.t() = openDrawer(GravityCompat.START)
