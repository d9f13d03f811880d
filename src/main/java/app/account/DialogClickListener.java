/*
 * Handles ExitDialog buttons: mode 0 only closes the dialog, while any other mode also pops one
 * entry off the host activity's fragment back stack.
 */
package app.account;

import android.view.View;

public final class DialogClickListener  implements View.OnClickListener {

    public final int mode;
    public final ExitDialog dialog;

    public DialogClickListener(ExitDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                // Popping after dismissing removes the topmost back-stack fragment as well as the
                // dialog; if the stack is empty, the pop does nothing.
                dialog.hostActivity.getSupportFragmentManager().popBackStack();
                break;
        }
    }
}
