/*
 * Runnable that does one of three jobs chosen by type, with first and second holding its operands.
 * Type 0 polls a swipe-dismiss drag and hides the view when it ends; type 1 delivers a lifecycle
 * event once; any other type hands a payload to a dispatcher's receiver. The done flag plays a
 * different role in each case.
 */
package app.ui3

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.google.android.material.behavior.SwipeDismissBehavior
import dispatch.Dispatcher
import dispatch.Payload

internal class DeferredAction(

    val type: Int,

    val first: Any?,
    val second: Any?,
    var done: Boolean
) : Runnable {
    /**
     * Builds a type 1 action with the event as first and the registry as second, not yet done.
     */
    constructor(
        registry: LifecycleRegistry,
        event: Lifecycle.Event
    ) : this(1, event, registry, false)

    override fun run() {
        when (type) {
            0 -> {
                val swipeDismissBehavior = first as SwipeDismissBehavior<*>
                val viewDragHelper = swipeDismissBehavior.viewDragHelper
                val child = second as View
                // Reposts itself every animation frame while the drag helper's g() returns true;
                // after that, it hides the child through the listener only if done is set.
                if (viewDragHelper != null && viewDragHelper.g()) {
                    child.postOnAnimation(this)
                } else if (done) {
                    val listener = swipeDismissBehavior.listener
                    if (listener != null) {
                        listener.hideView(child)
                    }
                }
            }
            1 -> {
                // done makes this one-shot: later runs of the same instance do nothing.
                if (!done) {
                    val event = first as Lifecycle.Event
                    (second as LifecycleRegistry).handleLifecycleEvent(event)
                    done = true
                }
            }
            else -> {
                // done is passed on as the second argument of handle.
                val payload = second as Payload
                (first as Dispatcher).receiver.handle(payload, done)
            }
        }
    }
}
