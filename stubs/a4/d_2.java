// Stand-in: BottomSheetBehavior StateSettlingTracker internal that app.quotes.TaskRunnable (kind 7) calls; the app creates none of these; members are the called ones only.
package a4;

/** StateSettlingTracker: b runnable posted, c target state, e the behavior; b(state) continues settling. */
public class d_2 {
    public boolean b;
    public int c;
    public Object e;

    public void b(int state) {
        this.c = state;
        this.b = true;
    }
}
