// Stand-in: gRPC trace (PerfMark) internal that app.quotes.TaskRunnable (kind 24) calls; the app creates none of these; members are the called ones only.
package n7;

/** c() marks a trace link; nothing is traced. */
public class b_2 {
    public static void c() {
    }
}
