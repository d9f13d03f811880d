// Stand-in: library internal that app.ui.DeferredTask calls; the app creates none of these; members are the called ones only.
package app.state;

public class ToggleTask {
    /** A SyncState. */
    public Object syncState;
}
