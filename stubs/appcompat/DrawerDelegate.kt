// Stand-in: appcompat internal (ActionBarDrawerToggle.Delegate) that ActionDelegate implements; the app creates none of these; members are the called ones only.
package appcompat

import android.content.Context
import android.graphics.drawable.Drawable

interface DrawerDelegate {
    fun applyIconAndPosition(drawable: Drawable?, position: Int)

    fun hasDisplayFlag(): Boolean

    fun resolveDrawableAttr(): Drawable?

    fun setLogoResource(logoResId: Int)

    fun getThemedContext(): Context
}
