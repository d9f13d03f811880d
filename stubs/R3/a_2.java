// Stand-in: Play services WakeLock internal that app.quotes.TaskRunnable (kind 2) calls; the app creates none of these; members are the called ones only.
package R3;

/** WakeLock: a is the lock object, j the tag, c the ref count; b() isHeld, d() release, e() clears it. */
public class a_2 {
    public final Object a = new Object();
    public String j = "";
    public int c;
    public boolean held;

    public boolean b() {
        return held;
    }

    public void d() {
        held = false;
    }

    public void e() {
        held = false;
    }
}
