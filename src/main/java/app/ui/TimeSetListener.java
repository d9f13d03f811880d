/*
 * Dialog button listener that applies a time fixed at construction by calling the owner's
 * onTimeSet, then closes the dialog.
 */
package app.ui;

import android.content.DialogInterface;

public final class TimeSetListener implements DialogInterface.OnClickListener {
    public final AlarmFragment owner;
    public final int hour;
    public final int minute;

    public TimeSetListener(AlarmFragment owner, int hour, int minute) {
        this.owner = owner;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int hour = this.hour;
        int minute = this.minute;
        // The time is set before dismiss, so it is applied even if dismissal triggers further
        // callbacks.
        owner.onTimeSet(hour, minute);
        dialog.dismiss();
    }
}
