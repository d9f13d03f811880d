package app.callback;

import com.google.android.gms.tasks.Task;

import appcheck.AppCheckTokenResult;

/**
 * Hands out App Check tokens; forceRefresh skips a cached token.
 */
public interface InternalAppCheckTokenProvider {
    Task<AppCheckTokenResult> fetchToken(boolean forceRefresh);
}
