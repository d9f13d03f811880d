// Stand-in: androidx.fragment 1.7 FragmentManager internal that app.ui.PredictiveBackCallback (kind 24 and default) calls; the app creates none of these; members are the called ones only.
package app.fragment

import androidx.fragment.app.Fragment

/** Moves one fragment to the state its manager expects; the served manager does this itself. */
class FragmentStateManager(val fragment: Fragment) {
    fun moveToExpectedState() {
    }
}
