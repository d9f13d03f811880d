// Stand-in: library internal that app.ui.DeferredTask calls; the app creates none of these; members are the called ones only.
package app.schedule;

public class SyncScheduler {
    public boolean paused;

    public void schedule() {
    }
}
