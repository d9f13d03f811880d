// Stand-in: appcompat internal (AppCompatDelegateImpl: its action bar and themed context) that ActionDelegate (drawer toggle delegate) calls; the app creates none of these; members are the called ones only.
package appcompat

import android.content.Context
import androidx.appcompat.app.ActionBar

open class ImageAdapter(@JvmField val context: Context) {
    @JvmField
    var actionBar: ActionBar? = null

    open fun ensureActionBar() {
    }

    open fun actionBarContext(): Context = actionBar?.themedContext ?: context
}
