// Stand-in: Guava / androidx.work concurrency internal that analytics.measurement.internal.MultiActionTask (kinds 7, 20, 21, 28, default) calls; the app creates none of these; members are the called ones only.
package firebase;

import java.util.concurrent.ExecutionException;

import futures.FutureResult;

public final class AnimatableParsers {
    public static Object getDone(FutureResult future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        try {
            return future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new ExecutionException(e);
        }
    }
}
