/*
 * Reads the alarm code extra to pick an intent and time. Rescheduling then requires every
 * permission from LauncherActivity.getNotificationPermissions to be granted and, from API 31,
 * exact-alarm permission. The rescheduling itself is done by
 * LauncherActivity.scheduleAlarms(context).
 */
package com.myApp.mazala.kuakiroho;

import androidx.core.content.ContextCompat;

import app.ui.AlarmFragment;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

/**
 * Re-arms the daily alarms that are on after the device finishes booting. Any other action is ignored.
 */
public class AlarmBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Checking the action for null first avoids calling equals on a missing action.
        if(intent.getAction() != null && intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)){
            Log.d("tag", "onReceive: boot receiver is passed, ");
            PendingIntent pendingIntent;
            int alarmMinute;
            int alarmHour;
            int codeForIntent = intent.getIntExtra("codeForIntent",0);

            // Code 300 pairs the alarm-2 intent with minute 1 and hour 1. Any other value,
            // including a missing extra that defaults to 0, takes the other pairing.
            if(codeForIntent == 300){
                pendingIntent = AlarmFragment.getAlarm2PendingIntent(context);
                alarmMinute = AlarmFragment.getMinute1(context);
                alarmHour = AlarmFragment.getHour1(context);
            }
            else{
                pendingIntent = AlarmFragment.getAlarm1PendingIntent(context);
                alarmMinute = AlarmFragment.getMinute2(context);
                alarmHour = AlarmFragment.getHour2(context);
            }

            String[] permissions = LauncherActivity.getNotificationPermissions();
            // The flag starts true, so a null context or a null permission list skips the check
            // and counts as granted; the loop stops at the first denied permission.
            boolean arePermissionsGranted = true;
            if(context != null && permissions != null){
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission)
                            != PackageManager.PERMISSION_GRANTED) {
                        arePermissionsGranted = false;
                        break;
                    }
                }
            }
            if(arePermissionsGranted){
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // On API 31 (S) and later, scheduling runs only when canScheduleExactAlarms is
                // true, and is otherwise skipped silently. Earlier versions schedule without that
                // check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                    if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                        LauncherActivity.scheduleAlarms(context);
                    }
                } else {
                    LauncherActivity.scheduleAlarms(context);
                }
            }

        }
    }
}
