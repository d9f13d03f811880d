// Stand-in: play-services-measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable (kinds 19-22), DispatchRunnable2 (kind 1) and MultiActionRunnable (kinds 1-2) call; the app creates none of these; members are the called ones only.
package N3;

/** The session tracker on going to the background. */
public class o1_2 {
    public final Step c = new Step();

    public static final class Step {
        public void a() {
        }
    }

    public void a(boolean foreground, boolean force, long timestamp) {
    }
}
