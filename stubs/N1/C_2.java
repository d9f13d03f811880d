// Stand-in: WorkManager/gRPC/measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable2 (kinds 2, default) and DispatchRunnable (kinds 12, 18-20, 27) call; the app creates none of these; members are the called ones only.
package N1;

/** The upload component of the measurement runner: d is the runner. */
public class C_2 {
    public final Object d;

    public C_2(Object runner) {
        this.d = runner;
    }
}
