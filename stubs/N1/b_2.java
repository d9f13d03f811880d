// Stand-in: WorkManager/gRPC/measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable2 (kinds 2, default) and DispatchRunnable (kinds 12, 18-20, 27) call; the app creates none of these; members are the called ones only.
package N1;

/** An upload record: n(count) sets the retry count, v(kind, code, state) records a result. */
public class b_2 {
    public void n(int count) {
    }

    public void v(int kind, int code, g_2 state) {
    }
}
