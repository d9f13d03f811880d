/*
 * Runs one of two steps that show a prepared credential request in LoginActivity. The default mode
 * runs only while loading: it sets state 15, which LoginStateObserver's state mode handles by
 * hiding the loader. It then posts a mode 0 copy of itself 450 ms later on the current thread's
 * Handler. Mode 0 asks the credential manager for the credential through the prepared pending
 * handle.
 */
package app.account;

import android.os.CancellationSignal;
import android.os.Handler;

import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;

import app.rewards.ui.ActionDelegate;
import app.ui.SwitchingExecutor;

import androidx.credentials.PrepareGetCredentialResponse;

public final class CredentialRunnable implements Runnable {
    public final int mode;
    public final LoginActivity activity;
    public final PrepareGetCredentialResponse credentialHolder;

    public CredentialRunnable(LoginActivity activity, PrepareGetCredentialResponse credentialHolder, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.credentialHolder = credentialHolder;
    }

    @Override
    public final void run() {
        PrepareGetCredentialResponse holder = this.credentialHolder;
        switch (this.mode) {
            case 0: {
                LoginActivity loginActivity = this.activity;
                PrepareGetCredentialResponse.PendingGetCredentialHandle pendingHandle = holder.getPendingGetCredentialHandle();
                // A response without a pending handle cannot be shown, so a fixed error message is
                // set on the view model instead.
                if (pendingHandle != null) {
                    CancellationSignal signal = new CancellationSignal();
                    SwitchingExecutor executor = new SwitchingExecutor(0);
                    ActionDelegate callback = new ActionDelegate(loginActivity, 25);
                    loginActivity.credentialManager.getCredentialAsync(loginActivity, pendingHandle, signal, executor, callback);
                } else {
                    loginActivity.viewModel.getErrorMessage().setValue("Kuna hitilafu imetokea na haukufanikiwa kuunganishwa na akaunti. Unaweza kujaribu tena.");
                }
                return;
            }
            default: {
                LoginActivity loginActivity = this.activity;
                // If loading has already stopped, nothing is posted, so the credential request is
                // never shown.
                if (loginActivity.viewModel.isLoading()) {
                    loginActivity.viewModel.getState().setValue(15);
                    new Handler().postDelayed(new CredentialRunnable(loginActivity, holder, 0), 450L);
                }
                return;
            }
        }
    }
}
