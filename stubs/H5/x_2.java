// Stand-in: play-services-measurement internal (the sampled error-log store, shrunk name) that app.lesson.ui.MultiActionRunnable (kind 1) calls; the app creates none of these; members are the called ones only.
package H5;

/** Preference keys of the stored error entry: b the start time, c the count, d the value; e the config; t() starts a new period. */
public class x_2 {
    public Object b = "health_monitor:start";
    public Object c = "health_monitor:count";
    public Object d = "health_monitor:value";
    public Object e;

    public void t() {
    }
}
