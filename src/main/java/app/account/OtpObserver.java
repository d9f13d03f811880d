/*
 * Feeds OTP LiveData into an OtpFragment's views. Mode 0 copies an incoming SMS code into the code
 * field. Any other mode turns countdown milliseconds into whole seconds for the timer label and
 * stores them in savedTime, which OtpSubmitClickListener reads.
 */
package app.account;

import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class OtpObserver implements Observer {
    
    public final OtpFragment fragment;
    public final int mode;

    public OtpObserver(OtpFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onChanged(Object object) {
        switch (mode) {
            case 0:
                String smsCode = (String) object;
                try {
                    ((EditText) fragment.binding.codeInput).setText(smsCode);
                } catch (Exception e) {
                    // A failure while filling the field is only reported to Crashlytics, so a late
                    // or bad value does not crash the screen.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            default:
                Long millis = (Long) object;
                // Integer division truncates: 59400 becomes 59 and shows "59 sec.", and any value
                // under 1000 becomes 0.
                fragment.savedTime = millis / 1000;
                String text = fragment.savedTime + " sec.";
                ((TextView) fragment.binding.timerText).setText(text);
                break;
        }
    }
}
