// Stand-in: androidx.fragment 1.7 FragmentManager internal that app.ui.PredictiveBackCallback (kind 24 and default) calls; the app creates none of these; members are the called ones only.
package app.fragment;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.WeakHashMap;

/** The private FragmentManager fields the predictive back branches read, held per manager. */
public final class FragmentManagerState {
    private static final WeakHashMap<FragmentManager, FragmentManagerState> STATES = new WeakHashMap<>();
    /** Fragment.mTransitioning, held per fragment. */
    public static final WeakHashMap<Fragment, Boolean> TRANSITIONING = new WeakHashMap<>();

    public BackStackRecord transitioningOp;
    public boolean handlingTransition;
    public final ArrayList<FragmentManager.OnBackStackChangedListener> backStackListeners = new ArrayList<>();
    public OnBackPressedCallback backCallback;

    public static synchronized FragmentManagerState of(FragmentManager manager) {
        FragmentManagerState state = STATES.get(manager);
        if (state == null) {
            state = new FragmentManagerState();
            STATES.put(manager, state);
        }
        return state;
    }
}
