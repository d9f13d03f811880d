/*
 * Observes LiveData values for LoginActivity, with mode choosing which value it handles. Mode 0
 * turns a Facebook access token into a Firebase credential and signs in. Mode 1 drives the sign-in
 * flow from integer states: it starts Google or Facebook sign-in, sends or verifies an OTP, checks
 * the account document and switches fragments. Mode 2 shows non-blank error messages. Any other
 * mode reacts to loading events by showing a progress dialog or the OTP screen. States set
 * elsewhere, such as 12 by SignInCompleteListener and 15 on failure, come back here. Several steps
 * are posted 450 ms later through LoginFlowRunnable.
 */
package app.account;

import app.rewards.ui.ActionDelegate;

import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;


import com.facebook.login.widget.LoginButton;
import com.google.firebase.auth.FirebaseAuth;
import com.myApp.mazala.kuakiroho.R;
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;

import app.ui.SwitchingExecutor;

import androidx.credentials.CredentialManager;
import androidx.credentials.GetCredentialRequest;


import com.facebook.AccessToken;

import com.google.firebase.firestore.DocumentReference;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;


import app.lesson.LessonUtils;



import com.google.firebase.auth.FirebaseUser;

import app.util.ViewUtils;

import java.util.concurrent.TimeUnit;

public final class LoginStateObserver implements Observer {
    public final int mode;
    public final LoginActivity activity;

    public LoginStateObserver(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                LoginActivity loginActivity = this.activity;
                AccessToken token = (AccessToken) obj;
                String message = "handleFacebookAccessToken:" + token;
                Log.d("LoginActivity", message);
                String tokenValue = token.getToken();
                // Only the token string is used. The Facebook credential goes through the same
                // signInWithCredential call that DelayedLoginRunnable uses for Google ID tokens.
                loginActivity.signInWithCredential(FacebookAuthProvider.getCredential(tokenValue), false, loginActivity);
                return;
            }
            case 1: {
                LoginActivity loginActivity = this.activity;
                // In this mode obj must be an Integer state; unboxing null would throw. States
                // without a case are ignored.
                int intValue = (Integer) obj;
                switch (intValue) {
                    case 11: {
                        // When the activity was opened to return a result, success skips the
                        // success screen and moves to state 16. State 16 closes the activity with
                        // RESULT_OK after 450 ms.
                        if (loginActivity.returnResult) {
                            loginActivity.viewModel.getState().setValue(16);
                            break;
                        }
                        loginActivity.hideLoader();
                        FragmentManager fragmentManager = loginActivity.getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.container_fragment, new SuccessFragment(), null);
                        transaction.commit();
                        break;
                    }
                    case 12: {
                        // State 12 follows a credential sign-in. Without a signed-in user, only a
                        // short error toast is shown and no new state is set.
                        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                        if (ViewUtils.isUserSignedIn(currentUser)) {
                            String phone = currentUser.getPhoneNumber();
                            // continue only when the signed-in user has a non-blank phone number
                            if (phone != null) {
                                int length = phone.length();
                                int codePointAt;
                                // The loop steps by code point, so surrogate pairs are checked
                                // whole. For " +1", index 0 is a space and index 1 '+' starts the
                                // account lookup. An all-space number ends the loop and falls
                                // through to state 13.
                                for (int index = 0; index < length; index += Character.charCount(codePointAt)) {
                                    codePointAt = phone.codePointAt(index);
                                    if (!Character.isWhitespace(codePointAt)) {
                                        // Stored purchase ids are cleared before the new user's
                                        // account document is read. LoginCompleteListener kind 0
                                        // then creates the document or finishes sign-in.
                                        LessonUtils.clearAllPurchaseIds(loginActivity);
                                        loginActivity.showLoader();
                                        DocumentReference userDocument = ViewUtils.getAccountDoc(currentUser);
                                        // Registering with the activity removes the listener when
                                        // the activity stops, so a late result does not reach a
                                        // stopped screen.
                                        userDocument.get().addOnCompleteListener(loginActivity, new LoginCompleteListener(loginActivity, currentUser, userDocument, loginActivity, 0));
                                        return;
                                    }
                                }
                            }
                            // A user without a usable phone number is sent to the phone entry
                            // screen through state 13.
                            loginActivity.viewModel.getState().setValue(13);
                            break;
                        }
                        Toast.makeText(loginActivity, "kuna hitilafu", 0).show();
                        break;
                    }
                    case 13: {
                        loginActivity.hideLoader();
                        // Both sync flags are reset to false before phone entry, as in states 17
                        // and 18.
                        LessonUtils.lessonPrefs(loginActivity).edit().putBoolean("purchaseSync", false).apply();
                        LessonUtils.lessonPrefs(loginActivity).edit().putBoolean("sync_credentials", false).apply();
                        new Handler().postDelayed(new LoginFlowRunnable(loginActivity, 0), 450L);
                        break;
                    }
                    case 14: {
                        loginActivity.hideLoader();
                        // State 14 opens the OTP screen 450 ms after hiding the loader;
                        // LoginFlowRunnable mode 2 also clears sendingOtp.
                        new Handler().postDelayed(new LoginFlowRunnable(loginActivity, 2), 450L);
                        break;
                    }
                    // State 15 only hides the loader. The callers in this package that set it do
                    // their own failure handling or toast.
                    case 15:
                        loginActivity.hideLoader();
                        break;
                    case 16: {
                        loginActivity.hideLoader();
                        new Handler().postDelayed(new LoginFlowRunnable(loginActivity, 3), 450L);
                        break;
                    }
                    case 17: {
                        LessonUtils.lessonPrefs(loginActivity).edit().putBoolean("purchaseSync", false).apply();
                        LessonUtils.lessonPrefs(loginActivity).edit().putBoolean("sync_credentials", false).apply();
                        // Loading event 1 is raised only when not already loading, so a repeated
                        // start does not open a second progress dialog through this observer's
                        // default mode.
                        if (!loginActivity.viewModel.isLoading()) {
                            loginActivity.viewModel.getLoadingEvent().setValue(1);
                        }
                        // Without a network connection, no credential request is made and a fixed
                        // error message is set instead.
                        if (ViewUtils.isNetworkConnected(loginActivity)) {
                            if (Build.VERSION.SDK_INT >= 34) {
                                // Android 14+: prepare the credential request before it is shown
                                CredentialManager credentialManager = loginActivity.credentialManager;
                                GetCredentialRequest request = LoginActivity.buildSignInOptions(loginActivity);
                                CancellationSignal signal = new CancellationSignal();
                                SwitchingExecutor executor = new SwitchingExecutor(0);
                                // The prepared path passes ActionDelegate code 21, while the
                                // direct path below passes 19.
                                ActionDelegate callback = new ActionDelegate(loginActivity, 21);
                                credentialManager.prepareGetCredentialAsync(request, signal, executor, callback);
                                break;
                            }
                            GetCredentialRequest request = LoginActivity.buildSignInOptions(loginActivity);
                            CancellationSignal signal = new CancellationSignal();
                            SwitchingExecutor executor = new SwitchingExecutor(0);
                            ActionDelegate callback = new ActionDelegate(loginActivity, 19);
                            loginActivity.credentialManager.getCredentialAsync(loginActivity, request, signal, executor, callback);
                            break;
                        }
                        loginActivity.viewModel.getErrorMessage().setValue("Haujaunganishwa na mtandao wa intaneti au mtandao wako hauko sawa.Hakikisha umeunganishwa na mtandao, kisha jaribu tena.");
                        break;
                    }
                    case 18: {
                        LessonUtils.lessonPrefs(loginActivity).edit().putBoolean("purchaseSync", false).apply();
                        LessonUtils.lessonPrefs(loginActivity).edit().putBoolean("sync_credentials", false).apply();
                        if (!loginActivity.viewModel.isLoading()) {
                            loginActivity.viewModel.getLoadingEvent().setValue(1);
                        }
                        // With a network, Facebook sign-in is started by simulating a click on the
                        // layout's LoginButton. Without one, the same fixed error message is set.
                        if (ViewUtils.isNetworkConnected(loginActivity)) {
                            ((LoginButton) loginActivity.findViewById(R.id.login_button)).performClick();
                            break;
                        }
                        loginActivity.viewModel.getErrorMessage().setValue("Haujaunganishwa na mtandao wa intaneti au mtandao wako hauko sawa.Hakikisha umeunganishwa na mtandao, kisha jaribu tena.");
                        break;
                    }
                    case 21: {
                        Log.e("TAG", "sendOtp: sending OTP ......");
                        Log.e("TAG", "sendOtp: phone no present == " + (loginActivity.viewModel.phoneNumber() != null));
                        loginActivity.showLoader();
                        AuthViewModel viewModel = loginActivity.viewModel;
                        // sendingOtp is set to true while the code is sent; LoginFlowRunnable mode
                        // 2 sets it back to false.
                        viewModel.state.set("sendingOtp", Boolean.TRUE);
                        // When a resend token is present, it is passed so the request counts as a
                        // forced resend to the same number.
                        PhoneAuthProvider.ForceResendingToken resendToken = loginActivity.resendToken;
                        PhoneAuthCallbacks callbacks = loginActivity.phoneAuthCallbacks;
                        // Both branches build the same options (60 s auto-retrieval timeout). The
                        // only difference is that the resend token is passed when one exists.
                        PhoneAuthOptions.Builder builder = PhoneAuthOptions.newBuilder(loginActivity.auth)
                                .setPhoneNumber(loginActivity.viewModel.phoneNumber())
                                .setTimeout(60000L, TimeUnit.MILLISECONDS)
                                .setActivity(loginActivity)
                                .setCallbacks(callbacks);
                        if (resendToken != null) {
                            builder.setForceResendingToken(resendToken);
                        }
                        PhoneAuthOptions options = builder.build();
                        PhoneAuthProvider.verifyPhoneNumber(options);
                        break;
                    }
                    case 22:
                        // State 22 leaves checking the entered code to verifyOtpCode.
                        loginActivity.verifyOtpCode();
                        break;
                    default:
                        break;
                }
                return;
            }
            case 2: {
                LoginActivity loginActivity = this.activity;
                final String message = (String) obj;
                // only a non-blank message is shown
                if (message != null) {
                    // Code points are checked as in state 12. For example, "\n " holds only
                    // whitespace and shows nothing, while any visible character shows the message.
                    for (int index = 0; index < message.length(); index += Character.charCount(Character.codePointAt(message, index))) {
                        if (!Character.isWhitespace(Character.codePointAt(message, index))) {
                            // The loader is hidden only while loading. The popup is then shown 450
                            // ms later by DelayedLoginRunnable kind 0, which skips it if the
                            // activity is finishing.
                            if (loginActivity.viewModel.isLoading()) {
                                loginActivity.hideLoader();
                            }
                            new Handler().postDelayed(new DelayedLoginRunnable(loginActivity, message, 0), 450L);
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            default: {
                LoginActivity loginActivity = this.activity;
                int intValue = (Integer) obj;
                // Loading event 1 marks the view model as loading and shows a
                // ProgressDialogFragment tagged loadingFragment. Event 2 replaces the container
                // with OtpFragment without adding it to the back stack. Other values do nothing.
                if (intValue != 1) {
                    if (intValue == 2) {
                        FragmentManager fragmentManager = loginActivity.getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.container_fragment, new OtpFragment(), null);
                        transaction.commit();
                    }
                    return;
                }
                loginActivity.viewModel.setLoading(true);
                new ProgressDialogFragment().show(loginActivity.getSupportFragmentManager(), "loadingFragment");
                return;
            }
        }
    }
}
