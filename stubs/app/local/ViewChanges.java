// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 5) calls; the app creates none of these; members are the called ones only.
package app.local;

import app.collection.SortedKeySet;

/** LocalViewChanges: the keys a view added and removed for one target. */
public final class ViewChanges {
    public final int targetId;
    public final boolean fromCache;
    public final SortedKeySet added;
    public final SortedKeySet removed;

    public ViewChanges(int targetId, boolean fromCache, SortedKeySet added, SortedKeySet removed) {
        this.targetId = targetId;
        this.fromCache = fromCache;
        this.added = added;
        this.removed = removed;
    }
}
