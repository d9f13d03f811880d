// Stand-in: library internal that app.ui.DeferredTask calls; the app creates none of these; members are the called ones only.
package app.state;

import app.schedule.SyncScheduler;

public class SyncState {
    public boolean ready;
    public boolean busy;
    public long backoffMs;
    public SyncScheduler scheduler;
}
