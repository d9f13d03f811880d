/*
 * Handles the confirm button of a time picker for the alarm screen. In mode 0 it compares the
 * picked hour and minute with the stored time of the session named by the shared static session
 * key; a changed time opens a confirmation dialog that hands the values to the owner through a
 * TimeSetListener, while an unchanged time only dismisses. Every other mode passes the picked
 * values straight to the owner's onTimeSet.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;

import androidx.appcompat.app.AlertDialog;
import app.common.LogUtils;

public final class TimePickerClickListener implements View.OnClickListener {
    public final int mode;
    public final AlarmFragment owner;
    public final MaterialTimePicker picker;

    public TimePickerClickListener(AlarmFragment owner, MaterialTimePicker picker, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.picker = picker;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Context ctx = v.getContext();
                // The key is matched ignoring case, and any key other than the first session's
                // reads the second session's stored time.
                boolean isSession1 = AlarmFragment.alarmSessionKey.equalsIgnoreCase("alarmSession1");
                MaterialTimePicker picker = this.picker;
                boolean timeChanged;
                // Confirmation is only asked when the picked time differs from the saved one
                if (isSession1) {
                    // For example, stored 07:30 and picked 07:45 differ in minute, so timeChanged
                    // is true; picking 07:30 gives false.
                    timeChanged = picker.getHour() != AlarmFragment.getHour1(ctx) || picker.getMinute() != AlarmFragment.getMinute1(ctx);
                } else {
                    timeChanged = picker.getHour() != AlarmFragment.getHour2(ctx) || picker.getMinute() != AlarmFragment.getMinute2(ctx);
                }
                LogUtils.log("onClick: time changes done == ", timeChanged, "TAG");
                if (timeChanged) {
                    picker.dismiss();
                    // The time is read after dismiss runs, and the dialog only applies it through its
                    // positive button.
                                        int hour = picker.getHour();
                    int minute = picker.getMinute();
                    AlarmFragment owner = this.owner;
                    AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity, 2132017463);
                    builder.setTitle("Mabadiliko ya Muda");
                    builder.setMessage(owner.activity.getText(2131951695));
                    // The hour and minute are copied into the listener here, so the dialog applies
                    // these values rather than reading the picker later.
                    builder.setPositiveButton("NDIYO", new TimeSetListener(owner, hour, minute));
                    // Declining only closes the dialog, leaving the stored time unchanged.
                    builder.setNegativeButton("HAPANA", new DismissClickListener(2));
                    builder.show();
                } else {
                    picker.dismiss();
                }
                return;
            }
            // Applies the time before calling dismiss, with no comparison or confirmation.
            default: {
                MaterialTimePicker picker = this.picker;
                                int hour = picker.getHour();
                int minute = picker.getMinute();
                this.owner.onTimeSet(hour, minute);
                picker.dismiss();
            }
        }
    }
}
