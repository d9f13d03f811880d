/*
 * Performs one delayed LoginActivity step picked by mode, posted 450 ms after a state change by
 * LoginStateObserver and TaskRunner. The steps are: show the phone entry screen, show a short
 * sign-in error toast, show the OTP screen, or close the activity.
 */
package app.account;

import android.content.Intent;
import android.widget.Toast;

import com.myApp.mazala.kuakiroho.R;
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;


public final class LoginFlowRunnable implements Runnable {
    public final int mode;
    public final LoginActivity activity;

    public LoginFlowRunnable(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        LoginActivity loginActivity = this.activity;
        switch (this.mode) {
            case 0: {
                FragmentManager fragmentManager = loginActivity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.container_fragment, new PhoneEntryFragment(), null);
                // The transaction joins the back stack, so Back returns to the screen it replaced.
                transaction.addToBackStack("PhoneNumberFragment");
                transaction.commit();
                return;
            }
            case 1:
                Toast.makeText(loginActivity, "sign in error", 0).show();
                return;
            case 2: {
                AuthViewModel viewModel = loginActivity.viewModel;
                // The sendingOtp flag, which state 21 sets to true while the code is sent, is
                // cleared as the OTP screen opens.
                viewModel.state.set("sendingOtp", Boolean.FALSE);
                FragmentManager fragmentManager = loginActivity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.container_fragment, new OtpFragment(), null);
                transaction.addToBackStack("PhoneOTPFragment");
                transaction.commit();
                return;
            }
            default:
                // When returnResult is set, the caller receives RESULT_OK (-1) with an empty
                // Intent. Otherwise the activity finishes without setting a result here.
                if (loginActivity.returnResult) {
                    loginActivity.setResult(-1, new Intent());
                    loginActivity.finish();
                } else {
                    loginActivity.finish();
                }
                return;
        }
    }
}
