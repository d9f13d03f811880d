// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 5) calls; the app creates none of these; members are the called ones only.
package app.local;

import android.util.SparseArray;

/** TargetCache: the persisted target data by target id. */
public class TargetCache {
    public final SparseArray<TargetState> targets = new SparseArray<>();

    public void updateTargetData(TargetState targetData) {
        targets.put(targetData.targetId, targetData);
    }
}
