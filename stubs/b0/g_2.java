// Stand-in: AutoScrollHelper (ListViewAutoScrollHelper) internal that app.quotes.TaskRunnable (kind 15) calls; the app creates none of these; members are the called ones only.
package b0;

import android.view.View;
import android.widget.ListView;

/** AutoScrollHelper: A animating, y needs reset, z needs cancel, a the scroller, c the target view, C the list. */
public class g_2 {
    public boolean A;
    public boolean y;
    public boolean z;
    public Scroller a = new Scroller();
    public View c;
    public ListView C;

    /** shouldAnimate. */
    public boolean e() {
        return false;
    }

    /** ClampedScroller: e start, g stop, f delta time, h stop value, i ramp down, d velocity; a(t) the ramp value. */
    public static class Scroller {
        public long e;
        public long g;
        public long f;
        public float h;
        public int i;
        public float d;

        public float a(long currentTime) {
            return 0f;
        }
    }
}
