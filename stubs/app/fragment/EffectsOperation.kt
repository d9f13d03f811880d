// Stand-in: androidx.fragment 1.7 FragmentManager internal that app.ui.PredictiveBackCallback (kind 24 and default) calls; the app creates none of these; members are the called ones only.
package app.fragment

/** SpecialEffectsController.Operation: the effects (TransitionEffect...) that run for one fragment. */
class EffectsOperation {
    val effects = ArrayList<Any?>()
}
