/*
 * Decides how one fetchToken request is answered once initialisation is done. Unless the request
 * is forced, a cached token with more than five minutes left is returned at once. With no
 * AppCheckProvider installed an error result is returned. Otherwise the request joins the
 * provider's in-flight token task, starting a new one only when none is pending, so overlapping
 * requests share a single provider call.
 */
package appcheck;

import app.bible.TokenSuccessHandler;
import app.click.TaskErrorHandler;

import com.google.firebase.FirebaseException;

import app.appcheck.AppCheckToken;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TokenFetchContinuation implements Continuation {

    public final FirebaseAppCheckImpl provider ;
    public final boolean forceRefresh ;

    public TokenFetchContinuation(FirebaseAppCheckImpl provider, boolean forceRefresh) {
        this.provider = provider ;
        this.forceRefresh = forceRefresh ;
    }

    @Override
    public Object then(Task task) {

        if(!forceRefresh) {
            AppCheckToken cachedToken = provider.cachedToken;
            // the cached token is reused while more than five minutes remain before it expires
            if (cachedToken != null && System.currentTimeMillis() < (cachedToken.receivedAt + cachedToken.expiresIn) - 300000) {
                return Tasks.forResult(AppCheckTokenResult.fromCachedToken(provider.cachedToken));
            }
        }

        if (provider.appCheckProvider == null) {
            FirebaseException error = new FirebaseException("No AppCheckProvider installed.");
            // The result constructor needs a non-empty token, so the error is paired with this
            // fixed token string.
            return Tasks.forResult(new AppCheckTokenResult("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==", error));
        } else {

            // A new provider call starts only if no task exists yet or the last one has finished
            // or been cancelled.
            if (provider.pendingTokenTask == null
                    || provider.pendingTokenTask.isComplete()
                    || provider.pendingTokenTask.isCanceled()) {

                Task appCheckProviderTask = provider.appCheckProvider.getToken();

                // TokenSuccessHandler runs on the background executor once the provider's task
                // succeeds.
                provider.pendingTokenTask = appCheckProviderTask.onSuccessTask(
                        provider.backgroundExecutor, new TokenSuccessHandler(provider, 12));
            }

            // Each caller gets its own continuation on the shared task, run on taskExecutor
            // through TaskErrorHandler.
            return provider.pendingTokenTask.continueWithTask(
                    provider.taskExecutor, new TaskErrorHandler(19));

        }

    }
}
