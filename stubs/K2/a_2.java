// Stand-in: WorkManager/gRPC/measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable2 (kinds 2, default) and DispatchRunnable (kinds 12, 18-20, 27) call; the app creates none of these; members are the called ones only.
package K2;

/** Crash-shield of the Facebook SDK: nothing is disabled, errors are logged. */
public final class a_2 {
    public static boolean b(Object target) {
        return false;
    }

    public static void a(Throwable error, Object target) {
        android.util.Log.e("CrashShield", String.valueOf(target), error);
    }
}
