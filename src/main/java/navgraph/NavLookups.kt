package navgraph

import android.view.View
import androidx.navigation.NavController
import java.lang.ref.WeakReference

/**
 * The two steps of looking up a view's NavController: go to the parent view, and read the
 * controller a NavHostFragment stores on its view (as the tag nav_controller_view_tag).
 */
object NavLookups {
    @JvmField
    val parentOf: (View) -> View? = { view -> view.parent as? View }

    @JvmField
    val controllerOf: (View) -> NavController? = { view ->
        val tag = view.getTag(androidx.navigation.R.id.nav_controller_view_tag)
        if (tag is WeakReference<*>) tag.get() as NavController? else tag as NavController?
    }
}
