package listeners;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;

/**
 * Completion of writing a new user's profile document (LoginCompleteListener kind 0): on success
 * sign-in finishes as for an existing profile; on failure loading ends and sign-in is reset.
 */
public final class ProfileSaveListener implements OnCompleteListener {
    public final LoginActivity activity;
    public final FirebaseUser user;
    public final AppCompatActivity host;
    public final int kind;

    public ProfileSaveListener(LoginActivity activity, FirebaseUser user, AppCompatActivity host, int kind) {
        this.activity = activity;
        this.user = user;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            activity.finishSignIn(host);
        } else if (activity.viewModel.isLoading()) {
            activity.viewModel.getState().setValue(15);
            activity.onSignInProcessFailed();
        }
    }
}
