// Stand-in for com.google.android.gms.auth.api.identity.Identity (play-services-auth, not served). Its
// SignInClient answers beginSignIn as on a device with no Google account: the task fails with
// ApiException 16 "Cannot find a matching credential." (delivered on the main looper). Only a test's own call
// sets handedCredential (a Google account with an ID token): beginSignIn then answers with the sign-in sheet's
// PendingIntent, and the sheet's result data (any non-null Intent the test returns) reads as that credential.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class Identity {
    /** The account a test hands to One Tap; null (the default) answers "no account". */
    public static SignInCredential handedCredential;

    private Identity() {
    }

    public static SignInClient getSignInClient(Activity activity) {
        return new NoAccountSignInClient(activity);
    }

    public static SignInClient getSignInClient(Context context) {
        return new NoAccountSignInClient(context);
    }

    private static final class NoAccountSignInClient implements SignInClient {
        private final Context context;

        NoAccountSignInClient(Context context) {
            this.context = context;
        }

        @Override
        public Task<BeginSignInResult> beginSignIn(BeginSignInRequest signInRequest) {
            TaskCompletionSource<BeginSignInResult> source = new TaskCompletionSource<>();
            if (handedCredential != null) {
                Intent sheet = new Intent("com.google.android.gms.auth.api.identity.BEGIN_SIGN_IN").setPackage(context.getPackageName());
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, sheet, PendingIntent.FLAG_IMMUTABLE);
                new Handler(Looper.getMainLooper()).post(() -> source.setResult(new BeginSignInResult(pendingIntent)));
                return source.getTask();
            }
            new Handler(Looper.getMainLooper()).post(() ->
                    source.setException(new ApiException(new Status(CommonStatusCodes.CANCELED, "Cannot find a matching credential."))));
            return source.getTask();
        }

        @Override
        public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
            if (data == null || handedCredential == null) {
                throw new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, "The sign-in result holds no credential."));
            }
            return handedCredential;
        }

        @Override
        public Task<Void> signOut() {
            TaskCompletionSource<Void> source = new TaskCompletionSource<>();
            new Handler(Looper.getMainLooper()).post(() -> source.setResult(null));
            return source.getTask();
        }
    }
}
