// Stand-in: androidx.fragment 1.7 FragmentManager internal that app.ui.PredictiveBackCallback (kind 24 and default) calls; the app creates none of these; members are the called ones only.
package app.fragment

import androidx.fragment.app.FragmentManager

/** The queued action that picks the record a back gesture will pop (PrepareBackStateTransition). */
class PrepareBackTransition(val fragmentManager: FragmentManager) : Runnable {
    override fun run() {
    }
}
