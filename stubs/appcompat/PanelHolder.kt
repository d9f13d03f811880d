// Stand-in: appcompat internal (ToolbarActionBar: its decor toolbar and window callback) that ActionDelegate (togglePanel) reads; the app creates none of these; members are the called ones only.
package appcompat

import android.view.Window
import androidx.appcompat.widget.DecorToolbar

open class PanelHolder(@JvmField val decorToolbar: DecorToolbar, @JvmField val windowCallback: Window.Callback)
