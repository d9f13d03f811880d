/*
 * Receives Firebase phone-verification events for LoginActivity and writes their results into its
 * view model. When a code is sent, it starts a countdown, sets state 14, and saves the
 * verification ID and resend token. On automatic verification, a SwitchRunnable in mode 23 runs
 * after a delay. Failures either reset the sign-in flow, or, for too many requests, clear the
 * fragment stack and post an error message.
 */
package app.account;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.lesson.LessonUtils;
import app.ui.SwitchRunnable;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;

public final class PhoneAuthCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {

    public final LoginActivity activity;

    public PhoneAuthCallbacks(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
        // Each call starts a fresh 60-second countdown; earlier timers are not cancelled here.
        new OtpCountdownTimer(activity).start();

        activity.viewModel.getState().setValue(14);

        Toast.makeText(activity,"Umetumiwa SMS",Toast.LENGTH_SHORT).show();

        Log.d("TAG", "onCodeSent: verificationId == " + verificationId);

        // The verification ID is kept in the view model's saved state under verificationId.
        activity.viewModel.state.set("verificationId", verificationId);

        // The resend token is kept on the activity.
        activity.resendToken = token;
    }

    @Override
    public final void onVerificationCompleted(PhoneAuthCredential credential) {
        String smsCode = credential.getSmsCode();
        Log.d("TAG", "onVerificationCompleted:" + credential);
        // Only whether a code arrived is logged, not the code itself. getSmsCode is null when
        // verification completed without an SMS.
        Log.d("TAG", "onVerificationCompleted: sms code received == " + (smsCode != null));
        Handler handler = new Handler();
        // The credential is handed on after 10000 ms rather than at once.
        handler.postDelayed(new SwitchRunnable(this,smsCode,credential, 23),10000);
    }

    @Override
    public final void onVerificationFailed(FirebaseException exception) {
        if (exception instanceof FirebaseAuthInvalidCredentialsException) {
            activity.onSignInProcessFailed();
            FirebaseCrashlytics.getInstance().recordException(exception);
            FirebaseCrashlytics.getInstance().log("onVerificationFailed: Phone == " + activity.viewModel.phoneNumber()
                    + "\nFirebaseAuthInvalidCredentialsException\n" + exception.getMessage());
        } else if (exception instanceof FirebaseTooManyRequestsException) {
            // With a null name and flag 1 (POP_BACK_STACK_INCLUSIVE), every back-stack entry is
            // popped.
            activity.getSupportFragmentManager().popBackStack(null, 1);
            activity.hideLoader();
            LessonUtils.hideKeyboard(activity);
            // Clearing verifyingOtp together with the loader and keyboard puts the flow back in
            // its entry state before the error message is shown.
            activity.viewModel.state.set("verifyingOtp", Boolean.FALSE);
            activity.viewModel.getErrorMessage().setValue("Umetumiwa sms mara kadhaa ndani ya muda mfupi. Ili kuzuia mfumo" +
                    " kuzidiwa, umesubirishwa kwa muda. Tafadhali unaweza jaribu tena baadaye. ");
        } else {
            activity.onSignInProcessFailed();
            FirebaseCrashlytics.getInstance().recordException(exception);
            FirebaseCrashlytics.getInstance().log("onVerificationFailed: Phone == " + activity.viewModel.phoneNumber()
                    + "\nFirebaseAuthInvalidCredentialsException\n" + exception.getMessage());
        }
        Log.e("TAG", "onVerificationFailed: ex == " + exception);
    }
}
