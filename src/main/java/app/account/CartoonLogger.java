package app.account;

import android.view.View;

/** Takes taps on the verifying-account backdrop so they do not reach the screen beneath. */
public final class CartoonLogger implements View.OnClickListener {
    public final AccountFragment.ConfirmationFragment dialog;

    public CartoonLogger(AccountFragment.ConfirmationFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
    }
}
