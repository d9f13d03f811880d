/*
 * Handles PhoneNumberDialog buttons: mode 0 only dismisses the dialog, while any other mode also
 * pops one entry from the host activity's fragment back stack.
 */
package app.account;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final PhoneNumberDialog dialog;
    public final int mode;

    public DismissClickListener(PhoneNumberDialog dialog, int mode) {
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
                // Pop is asynchronous and only affects transactions added to the back stack, not
                // fragments added without one.
                dialog.hostActivity.getSupportFragmentManager().popBackStack();
                break;
        }
    }
}
