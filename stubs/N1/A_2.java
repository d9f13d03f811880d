// Stand-in: WorkManager/gRPC/measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable2 (kinds 2, default) and DispatchRunnable (kinds 12, 18-20, 27) call; the app creates none of these; members are the called ones only.
package N1;

public final class A_2 {
    public static final g_2 j = new g_2();
}
