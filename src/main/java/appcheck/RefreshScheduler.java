/*
 * Runs one delayed token refresh for a FirebaseAppCheckImpl on a ScheduledExecutorService. It
 * keeps at most one pending future, because each scheduling first cancels the previous one. The
 * scheduled work is a DispatchRunnable bound to this scheduler.
 */
package appcheck;

import app.tasks.DispatchRunnable;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class RefreshScheduler {

    public final FirebaseAppCheckImpl owner;
    public final Executor executor;

    public final ScheduledExecutorService scheduler;

    public volatile ScheduledFuture refreshFuture;

    public volatile long scheduledTime;

    public RefreshScheduler(
            FirebaseAppCheckImpl owner, Executor executor, ScheduledExecutorService scheduler) {
        Preconditions.checkNotNull(owner);
        this.owner = owner;
        this.executor = executor;
        this.scheduler = scheduler;
        this.scheduledTime = -1;
    }

    public final void scheduleRefresh(long delayInMilliseconds) {
        cancelRefresh();
        scheduledTime = -1;
        // The delay is clamped at zero, so a refresh time already in the past runs at once.
        refreshFuture =
                scheduler.schedule(
                        new DispatchRunnable(this, 21),
                        Math.max(0, delayInMilliseconds),
                        TimeUnit.MILLISECONDS);
    }

    public final void cancelRefresh() {
        if (refreshFuture != null && !refreshFuture.isDone()) {
            // cancel(false) stops a pending run but lets one that has already started finish.
            refreshFuture.cancel(false);
        }
    }

}
