// Stand-in: Guava / androidx.work concurrency internal that analytics.measurement.internal.MultiActionTask (kinds 7, 20, 21, 28, default) calls; the app creates none of these; members are the called ones only.
package threads;

public class GuardedExecutor {
    public boolean strictNetwork;
    public ErrorHandler errorHandler = new ErrorHandler();

    public static class ErrorHandler {
        public void onError(Throwable error) {
        }
    }
}
