package app.ui;

import android.content.Context;
import android.view.View;

import com.google.android.material.timepicker.h_2;
import com.google.android.material.timepicker.k;

import alert.AlertParams;
import dialog.AlertDialogBuilder;
import util.LogUtils;

/**
 * Mode 0 asks for confirmation before applying a changed time; any other mode applies the picked
 * time at once.
 */
public final class TimePickerClickListener implements View.OnClickListener {
    public final int mode;
    public final AlarmFragment owner;
    public final h_2 picker;

    public TimePickerClickListener(AlarmFragment owner, h_2 picker, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.picker = picker;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Context ctx = v.getContext();
                // The match ignores case. "alarmSession1" compares against the first saved time;
                // any other key uses the second.
                boolean isSession1 = AlarmFragment.alarmSessionKey.equalsIgnoreCase("alarmSession1");
                h_2 picker = this.picker;
                boolean timeChanged;
                // Confirmation is only asked when the picked time differs from the saved one
                if (isSession1) {
                    // The hour is taken modulo 24, so 24 compares as 0.
                    timeChanged = picker.X0.d % 24 != AlarmFragment.getHour1(ctx) || picker.X0.e != AlarmFragment.getMinute1(ctx);
                } else {
                    timeChanged = picker.X0.d % 24 != AlarmFragment.getHour2(ctx) || picker.X0.e != AlarmFragment.getMinute2(ctx);
                }
                LogUtils.logBoolean("onClick: time changes done == ", "TAG", timeChanged);
                if (timeChanged) {
                    picker.l0(false, false);
                    // The time is read after l0 runs, and the dialog only applies it through its
                    // positive button.
                    k timeModel = picker.X0;
                    int hour = timeModel.d % 24;
                    int minute = timeModel.e;
                    AlarmFragment owner = this.owner;
                    AlertDialogBuilder builder = new AlertDialogBuilder(owner.activity, 2132017463);
                    AlertParams params = (AlertParams) builder.params;
                    params.title = "Mabadiliko ya Muda";
                    params.message = params.context.getText(2131951695);
                    builder.setPositiveButton("NDIYO", new TimeSetListener(owner, hour, minute));
                    builder.setNegativeButton("HAPANA", new DismissClickListener(2));
                    builder.show();
                } else {
                    picker.l0(false, false);
                }
                return;
            }
            // Applies the time before calling l0, with no comparison or confirmation.
            default: {
                h_2 picker = this.picker;
                k timeModel = picker.X0;
                int hour = timeModel.d % 24;
                int minute = timeModel.e;
                this.owner.onTimeSet(hour, minute);
                picker.l0(false, false);
            }
        }
    }
}
