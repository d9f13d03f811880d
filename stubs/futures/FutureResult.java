// Stand-in: Guava / androidx.work concurrency internal that analytics.measurement.internal.MultiActionTask (kinds 7, 20, 21, 28, default) calls; the app creates none of these; members are the called ones only.
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class FutureResult implements Future {
    public abstract Object get() throws InterruptedException, ExecutionException;

    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return get();
    }
}
