package app.account;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.GoogleAuthProvider;

import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;

import app.cartoon.BottomSheetPopup;

/**
 * Kind 0 shows the message in a popup. Any other kind builds a Google credential from the text (an ID
 * token) with a null access token and signs in with it.
 */
public final class DelayedLoginRunnable implements Runnable {
    public final int kind;
    public final LoginActivity activity;
    public final String message;

    public DelayedLoginRunnable(LoginActivity activity, String message, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        LoginActivity loginActivity = this.activity;
        String text = this.message;
        switch (this.kind) {
            case 0:
                // No popup is shown over an activity that is already finishing.
                if (!loginActivity.isFinishing()) {
                    new BottomSheetPopup(0).show(loginActivity.binding.root, text, loginActivity);
                }
                return;
            default: {
                AuthCredential authCredential = GoogleAuthProvider.getCredential(text, null);
                loginActivity.signInWithCredential(authCredential, false, loginActivity);
                return;
            }
        }
    }
}
