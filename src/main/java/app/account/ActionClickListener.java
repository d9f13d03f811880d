package app.account;

import android.view.View;

/**
 * Handles the two buttons of a ConfirmationDialog: mode 0 only dismisses it.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final ConfirmationDialog dialog;
    public final int mode;

    public ActionClickListener(ConfirmationDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                // Any other mode also sets the dialog view model's state to 21, the same value
                // OtpSubmitClickListener posts once the countdown reaches zero.
                dialog.viewModel.getState().setValue(21);
                break;
        }
    }
}
