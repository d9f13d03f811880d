// Stand-in: gRPC registration task internal that app.quotes.TaskRunnable (kind 26) calls; the app creates none of these; members are the called ones only.
package f7;

/** a the registration whose f() runs it. */
public class T_2 {
    public Registration a = new Registration();

    public static class Registration {
        public void f() {
        }
    }
}
