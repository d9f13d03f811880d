// Stand-in: androidx.fragment 1.7 FragmentManager internal that app.ui.PredictiveBackCallback (kind 24 and default) calls; the app creates none of these; members are the called ones only.
package app.fragment;

import java.util.ArrayList;

/** The back-stack record a predictive back gesture is running (FragmentManager.mTransitioningOp). */
public class BackStackRecord {
    public boolean committed;
    public ArrayList<Runnable> commitRunnables;
    public final ArrayList<FragmentOp> ops = new ArrayList<>();

    /** Undoes the record's ops; the stand-in holds none, so there is nothing to undo. */
    public void rollback() {
    }

    /** Marks the record committed and runs the runnables attached to its commit. */
    public int commit() {
        committed = true;
        if (commitRunnables != null) {
            for (Runnable runnable : commitRunnables) {
                runnable.run();
            }
            commitRunnables = null;
        }
        return -1;
    }
}
