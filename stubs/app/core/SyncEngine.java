// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 2) calls; the app creates none of these; members are the called ones only.
package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.auth.User;
import app.local.LocalStore;
import app.remote.RemoteStore;

/** SyncEngine: the current user, the waitForPendingWrites tasks by batch id, and its two stores. */
public class SyncEngine {
    public User currentUser;
    public final Map<Integer, List<TaskCompletionSource<Void>>> pendingWrites = new HashMap<>();
    public LocalStore localStore;
    public RemoteStore remoteStore;

    /** Hands changed documents on to the views; the stand-in has no views, so nothing to do. */
    public void emitChanges(Object changedDocuments, Object remoteEvent) {
    }
}
