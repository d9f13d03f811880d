/*
 * Handles a dialog button press, with the mode choosing the branch and target holding the object
 * that branch casts to and acts on. Mode 0 opens the system exact-alarm settings from a
 * ConfirmDialogFragment. Mode 1 rebuilds a ContentHost's content view and restores its saved
 * state. Mode 2 clears stored credentials, the account and the tokens, then turns off express
 * login. Any other mode dismisses the dialog and posts status 8 for a PhoneNumberDialog.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;

import account.AccountHelper;
import app.payment.PhoneNumberDialog;
import auth.AuthService;
import auth.AuthState;
import auth.TokenService;
import login.ContentHost;
import login.SessionHost;

import java.util.Date;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    /**
     * Its runtime type must match the mode, or the cast in onClick throws ClassCastException.
     */
    public final Object target;
    
    public DialogClickListener(Object objectTarget, int action) {
        mode = action;
        target = objectTarget;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(mode) {
        case 0:
            dialog.dismiss();

            final var fragment = (ConfirmDialogFragment) target;
            final var intent = new Intent();
            intent.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
            fragment.activity.startActivity(intent);      
            break;

        case 1:
            ContentHost host = (ContentHost) target;
            View view = host.createContentView(false);
            host.activity.setContentView(view);
            host.restoreState(host.savedState);  
            break;

        case 2:
            SessionHost sessionHost = (SessionHost) target;
            Date signedInAt = AuthState.lastSignIn;
            AuthService.session.getStore().clearCredentials(null, true);

            AccountHelper.setAccount(null);
            TokenService.manager.getTokens().revoke(null, true);

            SharedPreferences.Editor editor = sessionHost.preferences.edit();
            // apply writes to disk asynchronously, but the in-memory preferences return false
            // immediately.
            editor.putBoolean("express_login_allowed", false);
            editor.apply();
            break;

        default:
            dialog.dismiss();
            var dialogFragment = (PhoneNumberDialog) target;
            // PhoneNumberDialog keeps its view model private; it is the activity-scoped PurchaseViewModel.
            new androidx.lifecycle.ViewModelProvider(dialogFragment.requireActivity()).get(app.payment.PurchaseViewModel.class).getStatusLive().setValue(8);
        }
    }
}
