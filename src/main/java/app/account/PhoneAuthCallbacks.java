package app.account;

import app.lesson.LessonUtils;
import app.ui.SwitchRunnable;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;

/**
 * Receives each phone-verification outcome and reports it into the given LoginActivity's view
 * model and fields.
 */
public final class PhoneAuthCallbacks extends c5.y_2 {

    public final LoginActivity activity;

    public PhoneAuthCallbacks(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCodeSent(String verificationId, c5.x_2 token) {
        // A new 60-second countdown starts on every code sent, so a resend restarts the timer the
        // user sees.
        new OtpCountdownTimer(activity).start();

        activity.viewModel.getCommand().setValue(14);

        Toast.makeText(activity,"Umetumiwa SMS",Toast.LENGTH_SHORT).show();

        Log.d("TAG", "onCodeSent: verificationId == " + verificationId);

        // Kept in saved state under "verificationId" so the later code check can read it back.
        activity.viewModel.savedStateHandle.c(verificationId, "verificationId");

        // Held on the activity so a later resend can pass it back.
        activity.resendToken = token;
    }

    @Override
    public final void onVerificationCompleted(c5.v_2 credential) {
        String smsCode = credential.b;
        Log.d("TAG", "onVerificationCompleted:" + credential);
        Log.d("TAG", "onVerificationCompleted: sms code received == " + (smsCode != null));
        Handler handler = new Handler();
        // Hands the code and credential on after 10 seconds (10000 ms); smsCode may be null, which
        // is why the log above records only whether it was present.
        handler.postDelayed(new SwitchRunnable(this,smsCode,credential, 23),10000);
    }

    @Override
    public final void onVerificationFailed(P4.j_2 exception) {
        // Only the P4.m_2 branch skips resetLogin(); it clears "verifyingOtp" and asks the user to
        // retry later. The other two branches reset and report the exception.
        if (exception instanceof c5.j_2) {
            activity.resetLogin();
            g5.b_2.a().c(exception);
            g5.b_2.a().b("onVerificationFailed: Phone == " + activity.viewModel.getPhoneNumber()
                    + "\nFirebaseAuthInvalidCredentialsException\n" + exception.getMessage());
        } else if (exception instanceof P4.m_2) {
            activity.w().W(-1, 1);
            activity.loadingDialog.g();
            LessonUtils.hideKeyboard(activity);
            activity.viewModel.savedStateHandle.c(Boolean.FALSE, "verifyingOtp");
            activity.viewModel.getMessage().setValue("Umetumiwa sms mara kadhaa ndani ya muda mfupi. Ili kuzuia mfumo" +
                    " kuzidiwa, umesubirishwa kwa muda. Tafadhali unaweza jaribu tena baadaye. ");
        } else {
            activity.resetLogin();
            g5.b_2.a().c(exception);
            g5.b_2.a().b("onVerificationFailed: Phone == " + activity.viewModel.getPhoneNumber()
                    + "\nFirebaseAuthInvalidCredentialsException\n" + exception.getMessage());
        }
        Log.e("TAG", "onVerificationFailed: ex == " + exception);
    }
}
