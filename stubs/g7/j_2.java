// Stand-in: gRPC OkHttp error handler internal that app.quotes.TaskRunnable (kind 24) calls; the app creates none of these; members are the called ones only.
package g7;

/** e(failure) reports a failure. */
public class j_2 {
    public Throwable failure;

    public void e(Throwable failure) {
        this.failure = failure;
    }
}
