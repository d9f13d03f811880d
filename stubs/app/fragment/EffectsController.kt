// Stand-in: androidx.fragment 1.7 FragmentManager internal that app.ui.PredictiveBackCallback (kind 24 and default) calls; the app creates none of these; members are the called ones only.
package app.fragment

import android.view.ViewGroup

/** SpecialEffectsController of one fragment container. */
class EffectsController(val container: ViewGroup) {
    val pendingOperations = ArrayList<EffectsOperation>()

    fun processStart(operations: List<EffectsOperation>) {
    }

    /** Commits the operations' effects; the operations are then no longer pending. */
    fun commitEffects(operations: List<EffectsOperation>) {
        pendingOperations.removeAll(operations.toSet())
    }
}
