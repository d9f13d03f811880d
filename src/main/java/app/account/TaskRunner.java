/*
 * Runs one of three deferred jobs chosen by kind, with target, flag and extra cast to what that
 * kind expects. Kind 0 ends a LoginActivity sign-in that is still loading or forced by flag. Kind
 * 1 turns the Firebase Messaging notification delegate on or off and always completes a
 * TaskCompletionSource. Kind 2 tells WorkManager execution listeners that a work generation
 * finished.
 */
package app.account;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;

import java.util.List;

import androidx.work.impl.ExecutionListener;
import androidx.work.impl.model.WorkGenerationalId;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object extra;

    /**
     * This constructor serves kinds 0 and 1, where target is a Context. Kind 2 needs a List and
     * uses the second constructor.
     */
    public TaskRunner(Context context, boolean flag, Object extra, int kind) {
        this.kind = kind;
        this.target = context;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                LoginActivity loginActivity = (LoginActivity) this.target;
                // flag forces the failure even when loading has already stopped. State 15 hides
                // the loader, and the sign-in error toast follows 450 ms later on the Handler
                // given as extra.
                if (loginActivity.viewModel.isLoading() || this.flag) {
                    loginActivity.viewModel.getState().setValue(15);
                    LoginFlowRunnable errorToast = new LoginFlowRunnable(loginActivity, 1);
                    ((Handler) this.extra).postDelayed(errorToast, 450L);
                }
                return;
            }
            case 1: {
                Context context = (Context) this.target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.extra;
                // the task is always completed, whether the delegate was configured or not
                try {
                    // Only a call whose Binder caller uid matches this app's uid changes anything.
                    // Otherwise it logs and returns, and the finally block still completes the
                    // task.
                    if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                        return;
                    }
                    SharedPreferences.Editor edit = context.getSharedPreferences("com.google.firebase.messaging", 0).edit();
                    // The preference records that the delegate was configured, whichever way flag
                    // chose.
                    edit.putBoolean("proxy_notification_initialized", true);
                    edit.apply();
                    NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                    if (this.flag) {
                        notificationManager.setNotificationDelegate("com.google.android.gms");
                        return;
                    }
                    // Turning the delegate off only clears it when it currently points to the
                    // Google Play services package, so a delegate set to another package is left
                    // alone.
                    if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                        notificationManager.setNotificationDelegate(null);
                    }
                    return;
                } finally {
                    taskCompletionSource.trySetResult(null);
                }
            }
            default: {
                List<ExecutionListener> listeners = (List<ExecutionListener>) this.target;
                WorkGenerationalId workId = (WorkGenerationalId) this.extra;
                boolean needsReschedule = this.flag;
                // Listeners are called while holding the list's lock, so code that takes the
                // same lock cannot change the list during the loop.
                synchronized (listeners) {
                    for (ExecutionListener listener : listeners) {
                        listener.onExecuted(workId, needsReschedule);
                    }
                }
                return;
            }
        }
    }

    /**
     * Sets kind 2 with flag false, so every listener is told that no reschedule is needed.
     */
    public TaskRunner(List<ExecutionListener> listeners, WorkGenerationalId workId) {
        this.kind = 2;
        this.target = listeners;
        this.extra = workId;
        this.flag = false;
    }
}
