// Stand-in: gRPC call listener task internal that app.quotes.TaskRunnable (kind 25) calls; the app creates none of these; members are the called ones only.
package f7;

/** d the listener whose m() runs the pending work. */
public class L_2 {
    public Listener d = new Listener();

    public static class Listener {
        public void m() {
        }
    }
}
