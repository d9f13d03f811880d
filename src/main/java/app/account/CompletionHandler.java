/*
 * Dispatches a finished Task to one of four actions chosen by kind, with payload cast to the type
 * that kind expects. Kind 0 ends a colliding-user deletion in LoginActivity, kind 1 releases a
 * wakeful Intent, kind 2 completes a TaskCompletionSource with null, and any other kind cancels a
 * ScheduledFuture without interrupting it. A payload of the wrong type for its kind throws
 * ClassCastException in onComplete.
 */
package app.account;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import androidx.legacy.content.WakefulBroadcastReceiver;

import java.util.concurrent.ScheduledFuture;

public final class CompletionHandler implements OnCompleteListener {
    public final int kind;
    public final Object payload;

    public CompletionHandler(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0: {
                LoginActivity loginActivity = (LoginActivity) this.payload;
                String message = "deleteCollidingUser: deletion successful == " + task.isSuccessful();
                Log.e("LoginActivity", message);
                // The deletion is reported as a sign-in failure whether or not it succeeded, but
                // only while the view model still shows loading. If the task has an exception, it
                // is logged and recorded first.
                if (loginActivity.viewModel.isLoading()) {
                    if (task.getException() != null) {
                        FirebaseCrashlytics.getInstance().log("onComplete: error message == " + task.getException());
                        FirebaseCrashlytics.getInstance().recordException(task.getException());
                    }
                    loginActivity.viewModel.getState().setValue(15);
                    loginActivity.onSignInProcessFailed();
                }
                return;
            }
            case 1:
                WakefulBroadcastReceiver.completeWakefulIntent((Intent) this.payload);
                return;
            case 2:
                ((TaskCompletionSource) this.payload).trySetResult(null);
                return;
            default:
                ((ScheduledFuture) this.payload).cancel(false);
                return;
        }
    }
}
