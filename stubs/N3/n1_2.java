// Stand-in: play-services-measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable (kinds 19-22), DispatchRunnable2 (kind 1) and MultiActionRunnable (kinds 1-2) call; the app creates none of these; members are the called ones only.
package N3;

/** Going-to-background event: the time and its tracker holder (c). */
public class n1_2 {
    public Long a;
    public long b;
    public I1.d_2 c;
}
