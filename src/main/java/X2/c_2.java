package X2;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Small static helpers of the lesson popups: starting a fragment transaction (both arguments are
 * the same manager at every call) and telling a finished work state.
 */
public final class c_2 {

    public static FragmentTransaction o(FragmentManager manager, FragmentManager owner) {
        return manager.beginTransaction();
    }

    /** True once the work state is final (succeeded, failed or cancelled). */
    public static boolean b(androidx.work.WorkInfo.State state) {
        return state.isFinished();
    }
}
