// Stand-in: play-services-measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable (kinds 19-22), DispatchRunnable2 (kind 1) and MultiActionRunnable (kinds 1-2) call; the app creates none of these; members are the called ones only.
package N3;

public class U0_2 {
    public final y1_2 owner;

    public U0_2(y1_2 owner) {
        this.owner = owner;
    }

    public void v() {
    }
}
