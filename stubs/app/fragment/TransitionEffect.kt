// Stand-in: androidx.fragment 1.7 FragmentManager internal that app.ui.PredictiveBackCallback (kind 24 and default) calls; the app creates none of these; members are the called ones only.
package app.fragment

import android.view.ViewGroup
import androidx.activity.BackEventCompat

/** A special effect that follows the back gesture's progress. */
open class TransitionEffect {
    open fun onProgress(backEvent: BackEventCompat, container: ViewGroup) {
    }
}
