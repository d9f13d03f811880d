// Stand-in: WorkManager/gRPC/measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable2 (kinds 2, default) and DispatchRunnable (kinds 12, 18-20, 27) call; the app creates none of these; members are the called ones only.
package l1;

/** Foreground info: the notification id and the notification. */
public class h_2 {
    public int id;
    public android.app.Notification notification;
}
