// Stand-in: WorkManager/gRPC/measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable2 (kinds 2, default) and DispatchRunnable (kinds 12, 18-20, 27) call; the app creates none of these; members are the called ones only.
package f7;

/** A queued call entry: a its listener. */
public class W1_2 {
    public final Listener a = new Listener();

    public static final class Listener {
        public d7.s0_2 closed;

        public void e(d7.s0_2 status) {
            closed = status;
        }
    }
}
