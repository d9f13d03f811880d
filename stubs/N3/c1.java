// Stand-in: play-services-measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable (kinds 19-22), DispatchRunnable2 (kind 1) and MultiActionRunnable (kinds 1-2) call; the app creates none of these; members are the called ones only.
package N3;

public class c1 implements Runnable {
    public final Z0_2 service;
    public final B1_2 record;
    public final int kind;

    public c1(Z0_2 service, B1_2 record, int kind) {
        this.service = service;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
