/*
 * Receives the result of a Firebase credential sign-in for LoginActivity and chooses the next
 * step. On success it logs which user details are present. A phone credential then goes straight
 * to the account document check. A sign-in marked for collision deletion deletes the new user
 * through CompletionHandler kind 0. Anything else sets state 12 for LoginStateObserver. A failed
 * sign-in calls onSignInProcessFailed.
 */
package app.account;

import android.util.Log;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.PhoneAuthCredential;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;


import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;

import app.util.ViewUtils;

public final class SignInCompleteListener implements OnCompleteListener<AuthResult> {
    public final LoginActivity activity;
    /**
     * Holds the credential used for the sign-in; its type decides whether the phone path is taken.
     */
    public final AuthCredential authResult;
    /**
     * This activity is the lifecycle scope for the deletion listener and is passed on as the host
     * activity to LoginCompleteListener.
     */
    public final AppCompatActivity listener;
    public final boolean deleteColliding;

    public SignInCompleteListener(LoginActivity activity, AuthCredential authResult, AppCompatActivity listener, boolean deleteColliding) {
        this.activity = activity;
        this.authResult = authResult;
        this.listener = listener;
        this.deleteColliding = deleteColliding;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        AuthCredential authCredential = this.authResult;
        LoginActivity loginActivity = this.activity;
        if (task.isSuccessful()) {
            FirebaseUser firebaseUser = task.getResult().getUser();
            try {
                Log.e("LoginActivity", "performSignInWithAuthCredential:firebase user ID == " + firebaseUser.getUid());
                Log.e("LoginActivity", "performSignInWithAuthCredential: google user ID == " + ViewUtils.getGoogleProviderId(firebaseUser));
                Log.e("LoginActivity", "performSignInWithAuthCredential: user email present == " + (firebaseUser.getEmail() != null));
                Log.e("LoginActivity", "performSignInWithAuthCredential: user name present == " + (firebaseUser.getDisplayName() != null));
                Log.e("LoginActivity", "performSignInWithAuthCredential: user phone present == " + (firebaseUser.getPhoneNumber() != null));
                if (authCredential instanceof PhoneAuthCredential) {
                    loginActivity.showLoader();
                    DocumentReference userDocument = ViewUtils.getAccountDoc(firebaseUser);
                    // Unlike the observer's state 12 path, this listener is not tied to an
                    // activity, so it still runs after the activity stops.
                    userDocument.get().addOnCompleteListener(new LoginCompleteListener(loginActivity, firebaseUser, userDocument, this.listener, 0));
                } else if (this.deleteColliding) {
                    Log.e("LoginActivity", "performSignInWithAuthCredential: deleting colliding user .... ");
                    firebaseUser.delete().addOnCompleteListener(this.listener, new CompletionHandler(loginActivity, 0));
                } else {
                    loginActivity.viewModel.getState().setValue(12);
                }
            } catch (Exception e) {
                Log.e("LoginActivity", "onComplete: ", e);
            }
        } else {
            Log.e("TAG", "onComplete: ex == ", task.getException());
            loginActivity.onSignInProcessFailed();
        }
    }
}
