// Stand-in: Guava / androidx.work concurrency internal that analytics.measurement.internal.MultiActionTask (kinds 7, 20, 21, 28, default) calls; the app creates none of these; members are the called ones only.
package work;

public class ResultFuture {
    public Throwable exception;

    public boolean setException(Throwable exception) {
        this.exception = exception;
        return true;
    }
}
