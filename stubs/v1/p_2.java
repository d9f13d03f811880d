// Stand-in: WorkManager/gRPC/measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable2 (kinds 2, default) and DispatchRunnable (kinds 12, 18-20, 27) call; the app creates none of these; members are the called ones only.
package v1;

/** The foreground updater: b the foreground processor, c the work records. */
public class p_2 {
    public t1.a_2 b;
    public final Records c = new Records();

    public static final class Records {
        public u1.o_2 n(String workSpecId) {
            return null;
        }
    }
}
