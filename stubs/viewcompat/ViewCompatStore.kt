// Stand-in: androidx.core internal (ViewCompat's static view map) that ActionDelegate reads; the app creates none of these; members are the called ones only.
package viewcompat

import android.view.View
import java.util.WeakHashMap

object ViewCompatStore {
    @JvmField
    val viewMap = WeakHashMap<View, Any?>()
}
