package app.account;

import android.view.View;

/** A tap anywhere on the account message dialog closes it. */
public final class MessageClickListener implements View.OnClickListener {
    public final AccountFragment.MessageFragment dialog;

    public MessageClickListener(AccountFragment.MessageFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
