// Stand-in: androidx.fragment 1.7 FragmentManager internals that PredictiveBackCallback (kind 24 and default) calls; the app creates none of these; members are the called ones only.
package app.ui

import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.fragment.BackStackRecord
import app.fragment.EffectsController
import app.fragment.FragmentManagerState
import app.fragment.FragmentStateManager
import app.fragment.PrepareBackTransition

/** FragmentManager.mTransitioningOp. */
var FragmentManager.transitioningOp
    get() = FragmentManagerState.of(this).transitioningOp
    set(value) {
        FragmentManagerState.of(this).transitioningOp = value
    }

/** FragmentManager.mHandlingTransitioningOp. */
var FragmentManager.handlingTransition: Boolean
    get() = FragmentManagerState.of(this).handlingTransition
    set(value) {
        FragmentManagerState.of(this).handlingTransition = value
    }

/** FragmentManager.mBackStackChangeListeners. */
val FragmentManager.backStackListeners: ArrayList<FragmentManager.OnBackStackChangedListener>
    get() = FragmentManagerState.of(this).backStackListeners

/** FragmentManager.mOnBackPressedCallback: the manager's own back handler (kind 24). */
val FragmentManager.backCallback: PredictiveBackCallback
    get() {
        val state = FragmentManagerState.of(this)
        if (state.backCallback == null) {
            state.backCallback = PredictiveBackCallback(this, 24)
        }
        return state.backCallback as PredictiveBackCallback
    }

/** FragmentManager.mOnBackPressedDispatcher: the host activity's dispatcher. */
val FragmentManager.backDispatcher: OnBackPressedDispatcher
    get() = (host as OnBackPressedDispatcherOwner).onBackPressedDispatcher

/** execPendingActions, through the public executePendingTransactions. */
fun FragmentManager.execPendingActions(allowStateLoss: Boolean): Boolean = executePendingTransactions()

/** forcePostponedTransactions: fragment 1.6.2 holds no postponed transactions apart from the pending ones. */
fun FragmentManager.forcePostponedTransactions() {
    executePendingTransactions()
}

fun FragmentManager.endAnimatingAwayFragments() {
}

fun FragmentManager.enqueueAction(action: PrepareBackTransition, allowStateLoss: Boolean) {
    action.run()
}

/** The fragments a record's ops touch, in op order. */
fun FragmentManager.fragmentsFromRecord(record: BackStackRecord): Set<Fragment> =
    LinkedHashSet(record.ops.mapNotNull { it.fragment })

/** The special-effects controllers of the containers the records' ops touch (none in the stand-in). */
fun FragmentManager.collectChangedControllers(records: ArrayList<BackStackRecord>, startIndex: Int, endIndex: Int): Set<EffectsController> =
    HashSet()

fun FragmentManager.createOrGetStateManager(fragment: Fragment): FragmentStateManager = FragmentStateManager(fragment)

/** FragmentManager.updateBackCallbackEnabled: back is handled here while the back stack holds entries. */
fun FragmentManager.updateBackCallbackEnabled() {
    backCallback.isEnabled = backStackEntryCount > 0
}

/** Fragment.mTransitioning. */
var Fragment.transitioning: Boolean
    get() = FragmentManagerState.TRANSITIONING[this] == true
    set(value) {
        FragmentManagerState.TRANSITIONING[this] = value
    }

/** Fragment.mContainer: the view group the fragment's view was added to. */
val Fragment.container: ViewGroup?
    get() = view?.parent as? ViewGroup
