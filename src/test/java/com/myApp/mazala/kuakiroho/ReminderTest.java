package com.myApp.mazala.kuakiroho;

import static com.myApp.mazala.kuakiroho.AppDriver.app;
import static com.myApp.mazala.kuakiroho.AppDriver.follow;
import static com.myApp.mazala.kuakiroho.AppDriver.idle;
import static com.myApp.mazala.kuakiroho.AppDriver.launch;
import static com.myApp.mazala.kuakiroho.AppDriver.menu;
import static com.myApp.mazala.kuakiroho.AppDriver.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;
import com.myApp.mazala.kuakiroho.Quotations.QuoteActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Jobs G1-G5 of JOBS.md (reminders, text size, pushed message), from the launcher and the main
 * menu's settings entry, then the reminders' rules. The first reminder is the quote alarm
 * (request code 300), the second the lesson alarm (200).
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private static final TimeZone ZONE = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(ZONE);
    }

    // G1: notifications refused at the first start; switch 1 asks for them again, then arms the
    // first reminder at its stored time (08:00, so tomorrow at 10:00); the time picker moves it;
    // switching off cancels it.
    @Test
    public void switchAndTimeSetTheFirstReminder() {
        setLocalTime(10, 0);
        ShadowAlarmManager.setCanScheduleExactAlarms(true); // the system allows exact alarms
        LauncherActivity activity = launch();
        HomeScreenTest.answerPermission(activity, false);
        // as Android does after one refusal
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        menu(activity).findViewById(R.id.voiceSearch).performClick(); // MenuClickListener2 5
        Settings settings = follow(activity, Settings.class);
        CompoundButton switch1 = settings.findViewById(R.id.togb1);
        switch1.performClick();
        answerPermission(settings);
        assertTrue(switch1.isChecked());
        assertEquals("+1 08:00", when(alarm(300)));
        assertTrue(prefs("Settings").getBoolean("alarmSession1", false));

        pickTime(settings, R.id.time_row1, 11, 45);
        assertEquals("+0 11:45", when(alarm(300)));
        assertEquals("11", prefs("Settings").getString("hourText1", null));
        assertEquals("45", ((TextView) settings.findViewById(R.id.minText1)).getText().toString());

        switch1.performClick();
        assertNull(alarm(300));
        assertFalse(prefs("Settings").getBoolean("alarmSession1", true));
    }

    // G2: each reminder's alarm goes off: a notification with today's title that opens QuoteActivity
    // (first reminder) or LessonActivity (second), and the alarm armed again for the next day.
    @Test
    public void reminderAlarmNotifiesAndRearmsForTheNextDay() {
        setLocalTime(7, 59);
        allowReminders();
        launch(); // the launcher arms both reminders, on by default
        ScheduledAlarm alarm = alarm(300);
        assertEquals("+0 08:00", when(alarm));
        setLocalTime(8, 1); // the alarm goes off
        shadowOf(app().getSystemService(AlarmManager.class)).fireAlarm(alarm);
        idle();
        Notification notification = shadowOf(app().getSystemService(NotificationManager.class)).getNotification(1);
        assertNotNull(notification);
        // no quotes downloaded: the receiver's own title for today's quote
        assertEquals("Soma Nukuu ya leo", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(QuoteActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("+1 08:00", when(alarm(300)));

        setLocalTime(20, 1); // the second reminder, the lesson's
        shadowOf(app().getSystemService(AlarmManager.class)).fireAlarm(alarm(200));
        idle();
        notification = shadowOf(app().getSystemService(NotificationManager.class)).getNotification(2);
        // no lesson downloaded: the receiver's own title for today's lesson
        assertEquals("Soma Lesoni ya leo", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(LessonActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("+1 20:00", when(alarm(200)));
    }

    // G3: after a reboot (the system drops all alarms) BOOT_COMPLETED arms both reminders again.
    @Test
    public void bootRearmsBothReminders() {
        setLocalTime(10, 0);
        allowReminders();
        launch();
        reboot();
        assertEquals("+1 08:00", when(alarm(300)));
        assertEquals("+0 20:00", when(alarm(200)));
    }

    // G4: dragging the text-size slider to its end stores Settings.textSize 0.2, which the readers
    // add to their scale (16 + 16 * 0.2 sp), shows "100 %" and scales the preview; reopened, the
    // screen shows the stored size.
    @Test
    public void textSizeSliderStoresTheReadersTextSize() {
        Settings settings = openSettings();
        SeekBar bar = settings.findViewById(R.id.text_size_seek_bar);
        drag(bar, bar.getPaddingLeft(), bar.getWidth() - 1);
        assertEquals(0.2f, prefs("Settings").getFloat("textSize", 0f), 1e-6f);
        assertEquals("100 %", ((TextView) settings.findViewById(R.id.seekBarText)).getText().toString());
        assertEquals(1.2f, settings.findViewById(R.id.textSize).getScaleX(), 1e-6f);

        Settings again = Robolectric.buildActivity(Settings.class).setup().get();
        assertEquals(100, ((SeekBar) again.findViewById(R.id.text_size_seek_bar)).getProgress());
        assertEquals(1.2f, again.findViewById(R.id.textSize).getScaleX(), 1e-6f);
    }

    // G5: a pushed message (the payment-received message, handed in by the test's own call: the
    // payment stand-ins never report a payment) posts a notification that opens NotificationActivity
    // with the message's title and text.
    @Test
    public void pushedMessageOpensTheMessageScreen() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the screen's sound
        launch();
        Intent data = new Intent();
        data.putExtra("scheme", "purchases");
        data.putExtra("service_type", "S");
        data.putExtra("service_code", "1");
        data.putExtra("channel", "M-Pesa");
        data.putExtra("start_next_quarter", "false");
        data.putExtra("processed_order", "1");
        Robolectric.buildService(fireBaseMessagingService.class, data).create().startCommand(0, 1);
        Notification notification = shadowOf(app().getSystemService(NotificationManager.class)).getNotification(1);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), open.getComponent().getClassName());
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, open).setup().get();
        assertEquals("Hongera! Malipo Yamepokelewa", ((TextView) screen.binding.title).getText().toString());
        assertTrue(((TextView) screen.binding.message).getText().toString().startsWith("Malipo uliyofanya kupitia M-Pesa"));
        assertTrue(screen.mediaPlayer.isPlaying());
    }

    // Rule: a reminder time still ahead today fires today, one already past fires tomorrow (here
    // through the second reminder's time picker at 20:30).
    @Test
    public void nextTriggerIsLaterTodayOrTomorrow() {
        setLocalTime(20, 30);
        allowReminders();
        Settings settings = openSettings();
        pickTime(settings, R.id.time_row2, 20, 31);
        assertEquals("+0 20:31", when(alarm(200)));
        pickTime(settings, R.id.time_row2, 20, 29);
        assertEquals("+1 20:29", when(alarm(200)));
        assertEquals("+1 08:00", when(alarm(300)));
    }

    // Rule: the exact-alarm permission asked for by switch 1 turns switch 1's reminder on, not the
    // other one.
    @Test
    public void exactAlarmPermissionTurnsOnTheReminderThatAsked() {
        setLocalTime(10, 0);
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Settings settings = openSettings();
        CompoundButton switch1 = settings.findViewById(R.id.togb1);
        switch1.performClick(); // shown on while nothing is stored: off
        switch1.performClick(); // on: exact alarms are not allowed yet
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // "SAWA"
        idle();
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, request.getAction());
        ShadowAlarmManager.setCanScheduleExactAlarms(true); // the user allows it there
        shadowOf(settings).receiveResult(request, Activity.RESULT_OK, null);
        idle();
        assertTrue(switch1.isChecked());
        assertEquals("+1 08:00", when(alarm(300)));
        assertNull(alarm(200));
    }

    // Rules: each switch acts on its own reminder, and a reboot re-arms only what is on (the boot
    // receiver stays enabled while one reminder is on).
    @Test
    public void eachSwitchActsOnItsOwnReminderAndBootRearmsOnlyWhatIsOn() {
        setLocalTime(10, 0);
        allowReminders();
        Settings settings = openSettings(); // the launcher armed both
        settings.findViewById(R.id.togb1).performClick();
        assertNull(alarm(300));
        assertEquals("+0 20:00", when(alarm(200)));
        reboot();
        assertNull(alarm(300));
        assertEquals("+0 20:00", when(alarm(200)));

        settings.findViewById(R.id.togb2).performClick();
        assertNull(alarm(200));
        settings.findViewById(R.id.togb1).performClick();
        assertEquals("+1 08:00", when(alarm(300)));
        assertNull(alarm(200));
    }

    private static void pickTime(Settings settings, int row, int hour, int minute) {
        settings.findViewById(row).performClick();
        idle();
        MaterialTimePicker picker = (MaterialTimePicker) settings.getSupportFragmentManager().findFragmentByTag("timePicker");
        picker.setHour(hour);
        picker.setMinute(minute);
        picker.requireDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        idle();
    }

    /** A finger drag along the slider from x0 to x1. */
    private static void drag(SeekBar bar, float x0, float x1) {
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y, 0));
    }

    private static Settings openSettings() {
        LauncherActivity activity = launch();
        menu(activity).findViewById(R.id.voiceSearch).performClick(); // MenuClickListener2 5
        return follow(activity, Settings.class);
    }

    /** Notifications and exact alarms allowed, as the user would have allowed them earlier. */
    private static void allowReminders() {
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    /** Answers the system's notification-permission dialog with "allow". */
    private static void answerPermission(Settings settings) {
        ShadowActivity.PermissionsRequest request = shadowOf(settings).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        idle();
    }

    /** The device restarts: its alarms are gone, then BOOT_COMPLETED goes to the enabled receivers. */
    private static void reboot() {
        AlarmManager alarmManager = app().getSystemService(AlarmManager.class);
        for (ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            alarmManager.cancel(alarm.operation);
        }
        ComponentName receiver = new ComponentName(app(), AlarmBootReceiver.class);
        if (app().getPackageManager().getComponentEnabledSetting(receiver) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setComponent(receiver));
        }
        idle();
    }

    /** The scheduled reminder with this request code, or null. */
    private static ScheduledAlarm alarm(int requestCode) {
        for (ScheduledAlarm alarm : shadowOf(app().getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == requestCode) {
                return alarm;
            }
        }
        return null;
    }

    /** An alarm's local trigger time as "+days HH:MM" from today. */
    private static String when(ScheduledAlarm alarm) {
        assertNotNull("no alarm", alarm);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        return String.format("+%d %02d:%02d", localDay(alarm.triggerAtTime) - localDay(System.currentTimeMillis()),
                at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
    }

    private static long localDay(long millis) {
        return (millis + TimeZone.getDefault().getOffset(millis)) / 86_400_000L;
    }

    /** Moves the local clock to hh:mm:30 today (a mid-year date, so no year change). */
    private static void setLocalTime(int hour, int minute) {
        long wanted = LocalDate.now(ZoneOffset.UTC).atTime(hour, minute, 30).toInstant(ZoneOffset.UTC).toEpochMilli();
        TimeZone.setDefault(new SimpleTimeZone((int) (wanted - System.currentTimeMillis()), "Test"));
    }
}
