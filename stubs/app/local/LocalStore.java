// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 2, 5, 6) calls; the app creates none of these; members are the called ones only.
package app.local;

import android.util.SparseArray;

import app.auth.User;

/** LocalStore: the mutation queue, persistence, local documents, target references and target data. */
public class LocalStore {
    public MutationQueue mutationQueue = new MutationQueue();
    public final Persistence persistence = new Persistence();
    public final LocalDocuments localDocuments = new LocalDocuments();
    public final ReferenceSet referenceSet = new ReferenceSet();
    public final SparseArray<TargetState> targetIdToData = new SparseArray<>();
    public final TargetCache targetCache = new TargetCache();
    public User currentUser;

    /** Switches to the user's own mutation queue. */
    public void changeUser(User user) {
        currentUser = user;
        mutationQueue = new MutationQueue();
    }

    /** Whether a target change is worth writing to the target cache: here whenever a change is given. */
    public static boolean shouldPersistTargetData(TargetState oldData, TargetState newData, Object change) {
        return change != null;
    }
}
