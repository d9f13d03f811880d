package app.click;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import app.appcheck.AppCheckToken;
import appcheck.AppCheckTokenResult;

/**
 * Continuation chosen by kind. Kind 19 turns the App Check provider's token task into an
 * AppCheckTokenResult (the token, or the placeholder token with the error); kind 9 passes a
 * failed task's exception on and otherwise yields null.
 */
public final class TaskErrorHandler implements Continuation {
    public final int kind;

    public TaskErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(Task task) throws Exception {
        switch (kind) {
            case 19: {
                if (task.isSuccessful()) {
                    AppCheckToken token = (AppCheckToken) task.getResult();
                    return Tasks.forResult(AppCheckTokenResult.fromCachedToken(token));
                }
                Exception e = task.getException();
                FirebaseException error = new FirebaseException(e == null ? "Unknown error" : e.getMessage());
                return Tasks.forResult(new AppCheckTokenResult("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==", error));
            }
            default: {
                if (!task.isSuccessful()) {
                    Exception e = task.getException();
                    throw e != null ? e : new IllegalStateException("Task failed");
                }
                return null;
            }
        }
    }
}
