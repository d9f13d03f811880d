/*
 * Shared refresh state read by the state listener, FirebaseAppCheckImpl and the scheduler. It
 * holds the background flag, the listener count in retryCount, the next refresh time and an enable
 * switch, all volatile so writes are visible across threads. Construction creates the
 * RefreshScheduler and registers an AppCheckStateListener with the process-wide
 * BackgroundDetector.
 */
package appcheck;

import android.app.Application;
import android.content.Context;

import util.BackoffPolicy;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class RefreshStateMonitor {

    public volatile boolean isInBackground;
    public volatile int retryCount;

    public volatile long nextRefreshTime;
    public volatile boolean isRefreshEnabled;

    public final RefreshScheduler refresher;
    public final BackoffPolicy backoff;


    public RefreshStateMonitor(Context context,
                        FirebaseAppCheckImpl owner,
                        Executor executor, ScheduledExecutorService scheduler) {

        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(owner);
        RefreshScheduler refresher = new RefreshScheduler(owner, executor, scheduler);
        BackoffPolicy backoff = new BackoffPolicy(0);

        this.refresher = refresher;
        this.backoff = backoff;
        // -1 marks that no refresh time is set yet, which keeps canRefresh false.
        this.nextRefreshTime = -1;
        // The cast needs the application context to be an Application instance.
        BackgroundDetector.initialize((Application) (context.getApplicationContext()));
        BackgroundDetector.getInstance().addListener(new AppCheckStateListener(this, this.refresher, this.backoff));

    }


    /**
     * isRefreshEnabled starts false and no code here sets it, so refreshes stay off until
     * something else enables it.
     */
    public final boolean canRefresh() {
        return isRefreshEnabled && !isInBackground && retryCount > 0 && nextRefreshTime != -1;
    }
}
