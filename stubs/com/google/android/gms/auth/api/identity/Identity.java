// Stand-in for com.google.android.gms.auth.api.identity.Identity (play-services-auth, not served). Its
// SignInClient answers beginSignIn as on a device with no Google account: the task fails with
// ApiException 16 "Cannot find a matching credential." (delivered on the main looper).
package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class Identity {
    private Identity() {
    }

    public static SignInClient getSignInClient(Activity activity) {
        return new NoAccountSignInClient();
    }

    public static SignInClient getSignInClient(Context context) {
        return new NoAccountSignInClient();
    }

    private static final class NoAccountSignInClient implements SignInClient {
        @Override
        public Task<BeginSignInResult> beginSignIn(BeginSignInRequest signInRequest) {
            TaskCompletionSource<BeginSignInResult> source = new TaskCompletionSource<>();
            new Handler(Looper.getMainLooper()).post(() ->
                    source.setException(new ApiException(new Status(CommonStatusCodes.CANCELED, "Cannot find a matching credential."))));
            return source.getTask();
        }

        @Override
        public Task<Void> signOut() {
            TaskCompletionSource<Void> source = new TaskCompletionSource<>();
            new Handler(Looper.getMainLooper()).post(() -> source.setResult(null));
            return source.getTask();
        }
    }
}
