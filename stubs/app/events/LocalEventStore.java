// Stand-in: datatransport uploader internal that app.schedule.TaskRunnable (default kind) calls; the app creates none of these; members are the called ones only.
package app.events;

import app.sync.SyncGuard;

public class LocalEventStore implements SyncGuard {
    @Override
    public Object runGuarded(Object work) {
        if (work instanceof Runnable) {
            ((Runnable) work).run();
        }
        return null;
    }
}
