// Stand-in: WorkManager/gRPC/measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable2 (kinds 2, default) and DispatchRunnable (kinds 12, 18-20, 27) call; the app creates none of these; members are the called ones only.
package u1;

/** A work record: a its id, b its state. */
public class o_2 {
    public String a;
    public androidx.work.WorkInfo.State b;
}
