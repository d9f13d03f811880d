// Stand-in: appcompat internal (MenuBuilder.Callback of ToolbarActionBar) that ActionDelegate implements; the app creates none of these; members are the called ones only.
package menu

import android.view.MenuItem

interface DateUtils {
    fun togglePanel(mb: MenuBuilder)

    fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean
}
