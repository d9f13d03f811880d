// Stand-in: WorkManager/gRPC/measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable2 (kinds 2, default) and DispatchRunnable (kinds 12, 18-20, 27) call; the app creates none of these; members are the called ones only.
package L5;

/** A stream state machine: a(state, status) moves it to state. */
public class d_2 {
    public A_2 state = A_2.Initial;

    /** Whether the stream is open (it never is here). */
    public boolean c() {
        return false;
    }

    public void a(A_2 state, d7.s0_2 status) {
        this.state = state;
    }
}
