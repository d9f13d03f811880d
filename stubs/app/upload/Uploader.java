// Stand-in: datatransport uploader internal that app.schedule.TaskRunnable (default kind) calls; the app creates none of these; members are the called ones only.
package app.upload;

import android.content.Context;

import app.events.EventStore;
import app.sync.SyncGuard;
import app.transport.SendContext;

public class Uploader {
    public Context context;
    public SyncGuard guard;
    public EventStore eventStore;
    public final Scheduler scheduler = new Scheduler();

    public static final class Scheduler {
        public void schedule(SendContext context, int attempt, boolean force) {
        }
    }

    public void upload(SendContext context, int attempt) {
    }
}
