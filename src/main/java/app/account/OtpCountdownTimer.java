/*
 * Drives the OTP resend countdown: it runs for 60000 ms and ticks every 1000 ms. On each tick it
 * writes the remaining milliseconds into the LoginActivity view model's countdown LiveData.
 */
package app.account;

import android.os.CountDownTimer;

import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;

public final class OtpCountdownTimer extends CountDownTimer {

    public final LoginActivity activity;

    public OtpCountdownTimer(LoginActivity activity) {
        super(60000,1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millis) {
        AuthViewModel viewModel = activity.viewModel;
        // the countdown LiveData is created on first use
        if (viewModel.countdown == null) {
            viewModel.countdown = new androidx.lifecycle.MutableLiveData();
        }
        viewModel.countdown.setValue(millis);
    }

    @Override
    public void onFinish() {
        // Finishing reuses onTick with 0, so observers always see a final zero. OtpObserver turns
        // that into savedTime 0, which unlocks the mode 21 request in OtpSubmitClickListener.
        onTick(0);
    }
}
