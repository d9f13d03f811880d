// Stand-in: play-services-measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable (kinds 19-22), DispatchRunnable2 (kind 1) and MultiActionRunnable (kinds 1-2) call; the app creates none of these; members are the called ones only.
package N3;

/** The trigger-registration task run on its own thread; kind 3 registers triggers. */
public class n0_2 implements Runnable {
    public final int kind;
    public F0_2 b;

    public n0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
