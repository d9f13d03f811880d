/*
 * Reacts to the outcome of an exact-alarm permission request for an AlarmFragment reached through
 * holder. Kind 0 handles a grant and any other kind a refusal, each with a short Snackbar. On a
 * grant that the system confirms, it turns on whichever alarm switch was waiting, marked by a
 * non-null tag.
 */
package app.ui;

import android.os.Build;

import app.common.FragmentHolder;

import com.google.android.material.snackbar.Snackbar;

public final class ExactAlarmPermissionRunnable implements Runnable {
    public final FragmentHolder holder;
    public final int kind;

    public ExactAlarmPermissionRunnable(FragmentHolder _holder, int kind) {
        this.kind = kind;
        holder = _holder;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Snackbar.make(((AlarmFragment) holder.fragment).binding.root, "Idhini imetolewa", -1).show();
                // Below API 31 exact alarms need no runtime grant, so the check is skipped. From
                // 31 on, canScheduleExactAlarms must confirm the grant, or the info dialog is
                // shown instead.
                if (Build.VERSION.SDK_INT < 31 || AlarmFragment.alarmManager.canScheduleExactAlarms()) {
                    AlarmFragment alarmFragment = (AlarmFragment) holder.fragment;
                    // Switch 1 wins if its tag is set, and otherwise switch 2 is taken as pending.
                    // setChecked runs before callOnClick so the switch's click handler sees it as
                    // on. Clearing the tag stops a later grant from triggering the same switch
                    // again.
                    if (alarmFragment.binding.alarmSwitch1.getTag() != null) {
                        AlarmFragment.setAlarmSession1(alarmFragment.activity, true);
                        alarmFragment.binding.alarmSwitch1.setChecked(true);
                        alarmFragment.binding.alarmSwitch1.callOnClick();
                        alarmFragment.binding.alarmSwitch1.setTag(null);
                        alarmFragment.showAlarm1Enabled();
                    } else {
                        AlarmFragment.setAlarmSession2(alarmFragment.activity, true);
                        alarmFragment.binding.alarmSwitch2.setChecked(true);
                        alarmFragment.binding.alarmSwitch2.callOnClick();
                        alarmFragment.binding.alarmSwitch2.setTag(null);
                        alarmFragment.showAlarm2Enabled();
                    }
                } else {
                    ((AlarmFragment) holder.fragment).showInfoDialog();
                }
                break;
            default:
                Snackbar.make(((AlarmFragment) holder.fragment).binding.root, "Idhini haikutolewa", -1).show();
                break;
        }
    }
}
