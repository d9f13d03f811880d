/*
 * Central App Check token provider that owns the cached token, the listener lists, the refresh
 * state and three executors. Construction builds a per-app preferences store named from the app's
 * persistence key. It also creates a RefreshStateMonitor, which registers for background changes,
 * and starts a TaskRunner on the blocking executor with a completion source whose task becomes
 * initTask. fetchToken chains each request behind initTask. TokenFetchContinuation then reads and
 * writes cachedToken, appCheckProvider and pendingTokenTask on this object. addTokenListener keeps
 * the refresh scheduler in step with the number of listeners.
 */
package appcheck;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.AppCheckProvider;
import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Deferred;

import app.appcheck.AppCheckToken;
import prefs.PreferencesStorage;
import util.BackoffPolicy;
import app.callback.InternalAppCheckTokenProvider;
import app.callback.SelectionListener;
import app.delay.TaskRunner;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class FirebaseAppCheckImpl implements InternalAppCheckTokenProvider {

    public final FirebaseApp firebaseApp;

    public AppCheckProvider appCheckProvider;

    public final Executor backgroundExecutor;
    public final Executor taskExecutor;
    public final Executor blockingExecutor;

    public final Deferred tokenProviderDeferred;

    public final Task<Void> initTask;

    public final ArrayList<SelectionListener> listeners;
    public final ArrayList<SelectionListener> pendingListeners ;

    public final AppCheckStorage storage;
    public final RefreshStateMonitor refreshManager;


    public AppCheckToken cachedToken;


    public final BackoffPolicy clock;


    public Task pendingTokenTask;

    public FirebaseAppCheckImpl(
            FirebaseApp firebaseApp,
            Deferred appCheckProviderDeferred,
            Executor backgroundExecutor,
            Executor taskExecutor,
            Executor blockingExecutor,
            ScheduledExecutorService lightWeightExecutor) {

        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(appCheckProviderDeferred);

        this.firebaseApp = firebaseApp;
        this.tokenProviderDeferred = appCheckProviderDeferred;
        this.listeners = new ArrayList<>();
        this.pendingListeners = new ArrayList<>() ;

        String persistenceKey = firebaseApp.getPersistenceKey();
        AppCheckStorage storage = new AppCheckStorage();
        Context context = firebaseApp.getApplicationContext();
        Preconditions.checkNotNull(context);
        Preconditions.checkNotEmpty(persistenceKey);
        // For persistence key "k" the store is named com.google.firebase.appcheck.store.k, so each
        // FirebaseApp gets its own preferences file.
        String preferencesName = "com.google.firebase.appcheck.store." + persistenceKey;
        PreferencesStorage preferences = new PreferencesStorage(1, context, preferencesName);
        // Lazy defers building the SharedPreferences until store.get() is first called.
        storage.store = new Lazy(preferences);
        this.storage = storage;
        this.refreshManager = new RefreshStateMonitor(context, this, taskExecutor, lightWeightExecutor);

        this.backgroundExecutor = backgroundExecutor;
        this.taskExecutor = taskExecutor;
        this.blockingExecutor = blockingExecutor;

        TaskCompletionSource<Void> tcs = new TaskCompletionSource<>();
        // initTask completes only when tcs does, and fetchToken's continuation waits for that.
        blockingExecutor.execute(new TaskRunner(26, this, tcs));


        this.initTask = tcs.getTask();


        this.clock = new BackoffPolicy(0);
    }

    public void addTokenListener(SelectionListener listener) {
        listeners.add(listener);
        RefreshStateMonitor refreshManager = this.refreshManager;
        // Both lists count towards the total; the monitor's retryCount holds this total and must
        // be above zero for canRefresh to hold.
        int listenerCount = listeners.size() + pendingListeners.size();
        // Scheduling happens only on the step from zero listeners to some: adding the first
        // listener moves retryCount from 0 to 1 and, if canRefresh holds, schedules a refresh
        // after nextRefreshTime minus now.
        if (refreshManager.retryCount == 0 && listenerCount > 0) {
            refreshManager.retryCount = listenerCount;
            if (refreshManager.canRefresh()) {
                refreshManager.refresher.scheduleRefresh(refreshManager.nextRefreshTime - System.currentTimeMillis());
            }
        } else if (refreshManager.retryCount > 0 && listenerCount == 0) {
            refreshManager.refresher.cancelRefresh();
        }
        // The count is stored on every call so the next call compares against the current total.
        refreshManager.retryCount = listenerCount;

        // the cached token is handed out while more than five minutes remain before it expires
        if (cachedToken != null && System.currentTimeMillis() < (cachedToken.receivedAt + cachedToken.expiresIn) - 300000) {
            // Example: receivedAt 1,000,000 and expiresIn 3,600,000 give a cutoff of 4,300,000 ms;
            // a listener added before then is called back at once with the cached token.
            AppCheckTokenResult result = AppCheckTokenResult.fromCachedToken(this.cachedToken);
            listener.onSelect(result);
        }

    }

    @Override
    public Task<AppCheckTokenResult> fetchToken(boolean forceRefresh) {

        // forceRefresh decides whether the continuation may answer from the cached token.
        TokenFetchContinuation fetchContinuation = new TokenFetchContinuation(this, forceRefresh);

        // The continuation runs on taskExecutor only after initTask completes, so token requests
        // made early wait for initialisation.
        return initTask.continueWithTask(taskExecutor, fetchContinuation);
    }

}
