// Stand-in: WorkManager/gRPC/measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable2 (kinds 2, default) and DispatchRunnable (kinds 12, 18-20, 27) call; the app creates none of these; members are the called ones only.
package N1;

/** An upload: b its record, a(state) finishes it. */
public class q_2 {
    public final b_2 b = new b_2();

    public void a(g_2 state) {
    }
}
