package app.account;

import android.util.Log;

import com.google.firebase.auth.AuthCredential;
import auth.PhoneCredential;
import auth.UserDeletionCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;

import com.google.firebase.FirebaseApp;

import androidx.appcompat.app.AppCompatActivity;

import userdata.AuthResultWrapper;
import com.google.firebase.auth.FirebaseUser;

import app.util.ViewUtils;

/**
 * Runs after credential sign-in. Phone credentials go on to check the profile document. When
 * deleteColliding is set, the new user is deleted. Otherwise state 12 is posted.
 */
public final class SignInCompleteListener implements OnCompleteListener {
    public final LoginActivity activity;
    public final AuthCredential authResult;
    public final AppCompatActivity listener;
    public final boolean deleteColliding;

    public SignInCompleteListener(LoginActivity activity, AuthCredential authResult, AppCompatActivity listener, boolean deleteColliding) {
        this.activity = activity;
        this.authResult = authResult;
        this.listener = listener;
        this.deleteColliding = deleteColliding;
    }

    @Override
    public final void onComplete(Task task) {
        AuthCredential authCredential = this.authResult;
        LoginActivity loginActivity = this.activity;
        if (task.isSuccessful()) {
            FirebaseUser firebaseUser = ((AuthResultWrapper) task.getResult()).user;
            // Any exception in the success path is logged and swallowed, leaving the loading state
            // unchanged.
            try {
                Log.e("LoginActivity", "performSignInWithAuthCredential:firebase user ID == " + firebaseUser.info.uid);
                Log.e("LoginActivity", "performSignInWithAuthCredential: google user ID == " + ViewUtils.getGoogleProviderId(firebaseUser));
                Log.e("LoginActivity", "performSignInWithAuthCredential: user email == " + firebaseUser.info.email);
                Log.e("LoginActivity", "performSignInWithAuthCredential: user name == " + firebaseUser.info.displayName);
                Log.e("LoginActivity", "performSignInWithAuthCredential: user phone == " + firebaseUser.info.phoneNumber);
                if (authCredential instanceof PhoneCredential) {
                    loginActivity.showLoading();
                    ViewUtils.phoneUserDocument(firebaseUser).get().addOnCompleteListener(new ProfileCheckListener(loginActivity, firebaseUser, this.listener, 0));
                } else if (this.deleteColliding) {
                    Log.e("LoginActivity", "performSignInWithAuthCredential: deleting colliding user .... ");
                    // Uses the auth instance of the user's own app, so deletion targets the same
                    // app the user signed in to.
                    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance(firebaseUser.appName));
                    UserDeletionCallback deletionCallback = new UserDeletionCallback(firebaseAuth, firebaseUser);
                    // CompletionHandler kind 0 ends in sign-in failure handling whether or not the
                    // deletion succeeded.
                    firebaseAuth.api.deleteUser(firebaseUser, deletionCallback).addOnCompleteListener(this.listener, new CompletionHandler(loginActivity, 0));
                } else {
                    loginActivity.viewModel.getState().setValue(12);
                }
            } catch (Exception e) {
                Log.e("LoginActivity", "onComplete: ", e);
            }
        } else {
            Log.e("TAG", "onComplete: ex == ", task.getException());
            loginActivity.handleSignInFailure();
        }
    }
}
