package app.account;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;

/**
 * Completion of linking a credential to the signed-in user (LoginActivity.verifyCredential, kind 4).
 * A linked credential goes on with state 12 (profile lookup); if linking fails (the credential
 * belongs to another account) the credential signs in instead, deleting the colliding user.
 */
public final class AuthCompleteListener implements OnCompleteListener<AuthResult> {
    public final LoginActivity activity;
    public final AuthCredential credential;
    public final AppCompatActivity host;
    public final int kind;

    public AuthCompleteListener(LoginActivity activity, AuthCredential credential, AppCompatActivity host, int kind) {
        this.activity = activity;
        this.credential = credential;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            activity.viewModel.getState().setValue(12);
        } else {
            Log.e("LoginActivity", "linkWithCredential: failed", task.getException());
            activity.signInWithCredential(credential, true, host);
        }
    }
}
