// Stand-in: Room SimpleSQLiteQuery internal that app.quotes.TaskRunnable (kind 5) calls; the app creates none of these; members are the called ones only.
package N1;

/** A query text and its kind. */
public class n_2 {
    public final String a;
    public final int b;

    public n_2(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
