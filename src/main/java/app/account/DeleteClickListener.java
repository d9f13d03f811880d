package app.account;

import android.view.View;

/**
 * Buttons of the delete-account dialog: 0 confirms (the user identifies through the sign-in
 * screen, then the account is deleted), 1 cancels and 2 is a tap on the backdrop.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final AccountFragment.DeleteAccountFragment dialog;
    public final int kind;

    public DeleteClickListener(AccountFragment.DeleteAccountFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (kind == 0) {
            AccountFragment.viewModel.getActivityCommand().setValue(12);
        }
    }
}
