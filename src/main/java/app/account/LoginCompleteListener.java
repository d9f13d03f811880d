/*
 * Handles two unrelated Task completions picked by kind, holding up to four untyped objects whose
 * meaning depends on that kind. Kind 0 takes a fetched account document. A missing document is
 * created from the Firebase user's phone, name and email and saved with ProfileSaveListener, while
 * an existing one finishes sign-in. A failed fetch ends loading as a sign-in failure. Any other
 * kind chains a continuation onto a finished StorageTask and settles a TaskCompletionSource from
 * the outcome.
 */
package app.account;



import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.storage.StorageTask;
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;

import app.lesson.ui.DownloadFailureHandler;

import listeners.ProfileSaveListener;

import app.quotes.QuoteDownloadListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseUser;

public final class LoginCompleteListener implements OnCompleteListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public LoginCompleteListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0: {
                LoginActivity loginActivity = (LoginActivity) this.first;
                if (task.isSuccessful()) {
                    boolean exists = ((DocumentSnapshot) task.getResult()).exists();
                    AppCompatActivity hostActivity = (AppCompatActivity) this.fourth;
                    if (!exists) {
                        // The map can hold null values, since getPhoneNumber, getDisplayName or
                        // getEmail return null when the user lacks that detail. SetOptions.merge
                        // keeps fields already in the document instead of replacing it.
                        HashMap hashMap = new HashMap<>();
                        FirebaseUser authUser = (FirebaseUser) this.second;
                        FirebaseUser firebaseUser = (FirebaseUser) authUser;
                        hashMap.put("PhoneNumber", firebaseUser.getPhoneNumber());
                        hashMap.put("UserName", firebaseUser.getDisplayName());
                        hashMap.put("UserEmail", firebaseUser.getEmail());
                        ((DocumentReference) this.third).set(hashMap, SetOptions.merge()).addOnCompleteListener(hostActivity, new ProfileSaveListener(loginActivity, authUser, hostActivity, 3));
                    } else {
                        loginActivity.finishSignIn(hostActivity);
                    }
                } else if (loginActivity.viewModel.isLoading()) {
                    loginActivity.viewModel.getState().setValue(15);
                    loginActivity.onSignInProcessFailed();
                }
                return;
            }
            default: {
                Continuation continuation = (Continuation) this.second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
                StorageTask storageTask = (StorageTask) this.first;
                Task continuationTask;
                try {
                    // then receives the finished StorageTask itself, not its result, and returns
                    // the next Task to wait on.
                    continuationTask = (Task) continuation.then(storageTask);
                } catch (RuntimeExecutionException e) {
                    // RuntimeExecutionException wraps a failure raised while reading a task result
                    // inside then. Its cause is unwrapped so the source fails with the original
                    // exception. The wrapper itself is used only when the cause is not an
                    // Exception, such as an Error or null.
                    if (e.getCause() instanceof Exception) {
                        taskCompletionSource.setException((Exception) e.getCause());
                        return;
                    }
                    taskCompletionSource.setException(e);
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
                // If the source is already complete, for example through cancellation, nothing
                // more is attached. A null continuation result fails the source with a
                // NullPointerException instead of leaving it pending.
                if (!taskCompletionSource.getTask().isComplete()) {
                    if (continuationTask == null) {
                        taskCompletionSource.setException(new NullPointerException("Continuation returned null"));
                    } else {
                        continuationTask.addOnSuccessListener(new QuoteDownloadListener(taskCompletionSource, 5));
                        continuationTask.addOnFailureListener(new DownloadFailureHandler(taskCompletionSource, 7));
                        // Cancelling the continuation task cancels the CancellationTokenSource
                        // held in fourth.
                        continuationTask.addOnCanceledListener(((CancellationTokenSource) this.fourth)::cancel);
                    }
                }
                return;
            }
        }
    }
}
