// Stand-in: androidx.fragment 1.7 FragmentManager internal that app.ui.PredictiveBackCallback (kind 24) calls; the app creates none of these; members are the called ones only.
package app.activity

import androidx.fragment.app.FragmentManager

/**
 * Runs when a cancelled back gesture's record is committed (kind 17: tells the back-stack listeners
 * the change was cancelled; fragment 1.6.2's listeners have no such call, so it does nothing).
 */
class CommitRunnable(val fragmentManager: FragmentManager, val kind: Int) : Runnable {
    override fun run() {
    }
}
