/*
 * Handles the OTP screen's two buttons. Mode 0 takes the typed code and, if it has any
 * non-whitespace character, stores it and posts state 22. Otherwise it shows a toast. Any other
 * mode posts state 21, but only once OtpObserver has brought savedTime down to zero.
 */
package app.account;

import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public final class OtpSubmitClickListener implements View.OnClickListener {

    public final int mode;
    public final OtpFragment fragment;

    public OtpSubmitClickListener(OtpFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                Editable editable = ((EditText) fragment.binding.codeInput).getText();
                Log.e("login", "mountListeners: editable length == " + (editable == null ? 0 : editable.length()));
                if (editable != null) {
                    String text = editable.toString();
                    for (int index = 0; index < text.length(); ) {
                        int codePoint = text.codePointAt(index);
                        if (!Character.isWhitespace(codePoint)) {
                            // The code is stored under smsCode before state 22 is set, so whatever
                            // observes 22 can read it straight away. The stored text keeps any
                            // leading or trailing whitespace.
                            OtpFragment.viewModel.state.set("smsCode", editable.toString());
                            OtpFragment.viewModel.getState().setValue(22);
                            return;
                        }
                        index += Character.charCount(codePoint);
                    }
                }
                // Reached for a null, empty or all-whitespace input, such as "   ".
                Toast.makeText(fragment.hostActivity, "Ingiza namba ya siri", Toast.LENGTH_SHORT).show();
                break;
            default:
                // savedTime is nonzero until the countdown's final tick, so until then this press
                // only shows a toast.
                if (fragment.savedTime != 0) {
                    Toast.makeText(fragment.hostActivity,"sms ya kwanza haijaisha muda wake",Toast.LENGTH_SHORT).show();
                } else {
                    OtpFragment.viewModel.getState().setValue(21);
                }
                break;
        }
    }
}
