// Stand-in: play-services-measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable (kinds 19-22), DispatchRunnable2 (kind 1) and MultiActionRunnable (kinds 1-2) call; the app creates none of these; members are the called ones only.
package N3;

/** The activity-lifecycle tracker of the measurement service. */
public class k1_2 {
    public Object b;
    public boolean e;
    public final o1_2 s = new o1_2();
    public final O_2 logger = new O_2();
    public final Prefs prefs = new Prefs();
    public final F0_2 events = new F0_2();

    public static final class Flag {
        public boolean value;

        public void a(boolean value) {
            this.value = value;
        }
    }

    public static final class Prefs {
        public final Flag G = new Flag();
    }

    public void q() {
    }

    public O_2 zzj() {
        return logger;
    }

    public Prefs o() {
        return prefs;
    }

    public F0_2 r() {
        return events;
    }
}
