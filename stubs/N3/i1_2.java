// Stand-in: play-services-measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable (kinds 19-22), DispatchRunnable2 (kind 1) and MultiActionRunnable (kinds 1-2) call; the app creates none of these; members are the called ones only.
package N3;

/** The upload state: its first-open time. */
public class i1_2 {
    public final y1_2 owner;
    public final Z_2 u = new Z_2();

    public i1_2(y1_2 owner) {
        this.owner = owner;
    }

    public void v() {
    }
}
