// Stand-in: Guava / androidx.work concurrency internal that analytics.measurement.internal.MultiActionTask (kinds 7, 20, 21, 28, default) calls; the app creates none of these; members are the called ones only.
package support;

public class ViewModelProvider {
    public final int kind;
    public ViewModelProvider next;
    public Object value;

    public ViewModelProvider(int kind) {
        this.kind = kind;
    }
}
