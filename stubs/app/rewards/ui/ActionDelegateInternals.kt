// Stand-in: private or shrunk members of served androidx/material classes that ActionDelegate (window insets,
// swipe dismiss, drawer toggle and toolbar panel kinds) calls, as extension members on the served classes;
// the app creates none of the library kinds; members are the called ones only.
package app.rewards.ui

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.DecorToolbar
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.behavior.SwipeDismissAccess
import com.google.android.material.behavior.SwipeDismissBehavior

/** WindowInsetsCompat's private mImpl: its getInsets(typeMask) is the public WindowInsetsCompat.getInsets. */
val WindowInsetsCompat.impl: WindowInsetsCompat
    get() = this

/** SwipeDismissBehavior.canSwipeDismissView. */
fun SwipeDismissBehavior<*>.w(view: View): Boolean = canSwipeDismissView(view)

/** SwipeDismissBehavior.swipeDirection. */
val SwipeDismissBehavior<*>.e: Int
    get() = SwipeDismissAccess.swipeDirection(this)

/** SwipeDismissBehavior.listener. */
val SwipeDismissBehavior<*>.b: SwipeDismissBehavior.OnDismissListener?
    get() = SwipeDismissAccess.listener(this)

/** OnDismissListener.onDismiss. */
fun SwipeDismissBehavior.OnDismissListener.hideView(view: View) = onDismiss(view)

/** ActionBar.setHomeAsUpIndicator. */
fun ActionBar.setUpIndicator(drawable: Drawable?) = setHomeAsUpIndicator(drawable)

/** ActionBar.setHomeActionContentDescription. */
fun ActionBar.setUpDescription(resId: Int) = setHomeActionContentDescription(resId)

/** ActionBar.getDisplayOptions. */
fun ActionBar.displayOptions(): Int = getDisplayOptions()

/** ToolbarWidgetWrapper's toolbar: the decor toolbar's view group. */
val DecorToolbar.toolbar: Toolbar
    get() = viewGroup as Toolbar

/** Firestore BasePath.popLast: the path without its last segment. */
fun app.model.Path.popLast(): Any = parent()
