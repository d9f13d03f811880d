// Stand-in: androidx.fragment 1.7 FragmentManager internal that app.ui.PredictiveBackCallback (kind 24 and default) calls; the app creates none of these; members are the called ones only.
package app.fragment;

import androidx.fragment.app.Fragment;

/** One op of a back-stack record (FragmentTransaction.Op). */
public class FragmentOp {
    public Fragment fragment;

    public FragmentOp(Fragment fragment) {
        this.fragment = fragment;
    }
}
