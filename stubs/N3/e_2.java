// Stand-in: play-services-measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable (kinds 19-22), DispatchRunnable2 (kind 1) and MultiActionRunnable (kinds 1-2) call; the app creates none of these; members are the called ones only.
package N3;

/** The measurement settings: flag lookups and the main-process flag. */
public class e_2 {
    public d0_2 e;
    public Boolean f;
    public Object b;
    public final O_2 logger = new O_2();

    public boolean B(String appId, E_2 flag) {
        Object value = flag.a(null);
        return value instanceof Boolean && (Boolean) value;
    }

    public boolean B(String appId, String key) {
        return false;
    }

    public boolean D() {
        return false;
    }

    public O_2 zzj() {
        return logger;
    }
}
