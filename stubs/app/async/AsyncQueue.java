// Stand-in: Cloud Firestore internal that app.billing.ConfigFetcher (kind 0 accept / get) and app.billing.PurchaseTask (mode 0) call; the app creates none of these; members are the called ones only.
package app.async;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** AsyncQueue: runs queued tasks one at a time. */
public final class AsyncQueue {
    public final Executor executor = Executors.newSingleThreadExecutor();

    public void enqueue(Runnable task) {
        executor.execute(task);
    }
}
