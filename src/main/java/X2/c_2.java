package X2;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Small static helpers of the lesson popups: starting a fragment transaction (both arguments are
 * the same manager at every call) and telling an empty string.
 */
public final class c_2 {

    public static FragmentTransaction o(FragmentManager manager, FragmentManager owner) {
        return manager.beginTransaction();
    }

    /** True for a null or empty string. */
    public static boolean b(String value) {
        return value == null || value.isEmpty();
    }
}
