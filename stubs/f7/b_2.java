// Stand-in: gRPC closing task internal that app.quotes.TaskRunnable (kind 24) calls; the app creates none of these; members are the called ones only.
package f7;

/** a the closeable whose d() closes it. */
public class b_2 {
    public Closer a = new Closer();

    public static class Closer {
        public void d() {
        }
    }
}
