// Stand-in: WorkManager/gRPC/measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable2 (kinds 2, default) and DispatchRunnable (kinds 12, 18-20, 27) call; the app creates none of these; members are the called ones only.
package f7;

/** A pending call: D.a is its channel; G the cancellation status handed to the other calls. */
public class K0_2 {
    public static final d7.s0_2 G = new d7.s0_2("CANCELLED", null, null);
    public final Holder D = new Holder();

    public static final class Holder {
        public Object a;
    }
}
