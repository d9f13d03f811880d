// Stand-in: library internal (shrunk z1.u_2, a progress owner with an optional listener) that app.ui.tabs.AnimationUpdateListener (default kind) calls; the app creates none of these; members are the called ones only.
package z1;

public class u_2 {
    /** The listener told of the progress; may be null. */
    public H1.c_2 A;
    /** Holds the current progress. */
    public final Progress b = new Progress();

    public static class Progress {
        public float value;

        public float a() {
            return value;
        }
    }
}
