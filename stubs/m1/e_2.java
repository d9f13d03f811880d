// Stand-in: WorkManager/gRPC/measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable2 (kinds 2, default) and DispatchRunnable (kinds 12, 18-20, 27) call; the app creates none of these; members are the called ones only.
package m1;

/** The foreground processor: marks a work as running in the foreground. */
public class e_2 implements t1.a_2 {
    public void i(String workSpecId, l1.h_2 foregroundInfo) {
    }
}
