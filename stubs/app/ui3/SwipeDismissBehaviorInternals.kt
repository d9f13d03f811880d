// Stand-in: Material SwipeDismissBehavior internals (its settle runnable) that app.ui3.DeferredAction (kind 0) calls; the app creates none of these; members are the called ones only.
package app.ui3

import android.view.View
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.behavior.SwipeDismissBehavior

/** The behaviour's package-private drag helper, read by reflection. */
internal val SwipeDismissBehavior<*>.viewDragHelper: ViewDragHelper?
    get() = SwipeDismissBehavior::class.java.getDeclaredField("viewDragHelper")
        .apply { isAccessible = true }.get(this) as ViewDragHelper?

/** continueSettling(true): true while the settle animation still runs. */
internal fun ViewDragHelper.g(): Boolean = continueSettling(true)

/** The dismiss callback for the settled child. */
internal fun SwipeDismissBehavior.OnDismissListener.hideView(child: View) = onDismiss(child)
