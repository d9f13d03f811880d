/*
 * Handles a daily alarm broadcast. It first reschedules the same alarm through
 * AlarmFragment.scheduleDailyAlarm. Then, if notification permission is granted and notifications
 * are enabled, it posts a notification titled with today's lesson or quotation. Code extra 300
 * selects the quote path and anything else the lesson path. The channel id comes from the intent,
 * and the notification times out at the end of the current day.
 */
package com.myApp.mazala.kuakiroho;

import androidx.core.content.ContextCompat;

import app.quotes.QuoteDataFetcher;
import app.quotes.QuoteViewModel;
import app.schedule.PrimarySqlBuilder;
import app.ui.AlarmFragment;
import app.ui.ContentDbHelper;
import app.util.ViewUtils;
import app.common.LogUtils;
import app.lesson.LessonUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;
import com.myApp.mazala.kuakiroho.Quotations.QuoteActivity;
import com.myApp.mazala.kuakiroho.Quotations.QuoteContent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AlarmReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {

        // A missing extra defaults to 0, so it takes the non-300 path everywhere below.
        int codeForIntent = intent.getIntExtra("codeForIntent",0);
        Log.d("tag", "onReceive: alarm receiver has received intent");
        Log.d("tag", "onReceive alarm: extras == null, " + (intent.getExtras() == null) );
        Log.d("tag", "onReceive alarm: codeForIntent == " + codeForIntent);

        PendingIntent pendingIntent;
        int alarmHour;
        int alarmMin;
        // Code 300 pairs the alarm-2 PendingIntent with minute 1 and hour 1; other codes pair
        // alarm 1 with minute 2 and hour 2.
        if(codeForIntent == 300){
            pendingIntent = AlarmFragment.getAlarm2PendingIntent(context);
            alarmMin = AlarmFragment.getMinute1(context);
            alarmHour = AlarmFragment.getHour1(context);
        }
        else{
            pendingIntent = AlarmFragment.getAlarm1PendingIntent(context);
            alarmMin = AlarmFragment.getMinute2(context);
            alarmHour = AlarmFragment.getHour2(context);
        }
        // Reschedule the alarm
        AlarmFragment.scheduleDailyAlarm(context, pendingIntent, alarmHour, alarmMin);

        // Check if you have permission
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            // Rescheduling has already run above, so a denied permission only drops this
            // notification, not later alarms; 0 is PERMISSION_GRANTED.
            return;
        }

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // Notifications disabled for the app also stop here, after rescheduling.
        if(!notificationManagerCompat.areNotificationsEnabled()){
            return;
        }


        // Retrieve the extras from the intent
        Bundle extras = intent.getExtras();

        int NOTIFICATION_ID;
        // It is read again with the same default, so it always equals codeForIntent.
        int codeForIntent2 = intent.getIntExtra("codeForIntent",0);
        String CHANNEL_ID = intent.getStringExtra("channelId");

        // Define the intent to open your app when the notification is tapped
        Intent activityIntent;
        String alarmTitle;
        String alarmMessage;
        // Code 300 leads to QuoteActivity with notification id 1; anything else leads to
        // LessonActivity with id 2. Because the ids differ, each notify call replaces only its own
        // earlier notification.
        if(codeForIntent2 == 300){
            activityIntent = new Intent(context, QuoteActivity.class);
            alarmMessage = context.getString(2131952247);
            alarmTitle = getAlarmTitle(context, 1);
            NOTIFICATION_ID = 1;
        }
        else{
            activityIntent = new Intent(context, LessonActivity.class);
            alarmMessage = context.getString(2131952018);
            alarmTitle = getAlarmTitle(context, 2);
            NOTIFICATION_ID = 2;
        }

        Log.d("tag", "onReceive alarm: extras == null, " + (extras == null));
        Log.d("tag", "onReceive alarm: codeForIntent == " + codeForIntent2);

        PendingIntent pendingIntent2 = PendingIntent.getActivity(context, 0, activityIntent, 201326592);

        // Retrieve the large icon
        Bitmap largeIcon = ViewUtils.loadIconBitmap(context);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setDefaults(5);
        builder.setPriority(0);
        builder.setCategory("reminder");
        builder.setSmallIcon(2131231051);
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText(alarmTitle);
        builder.setStyle(bigStyle);
        builder.setAutoCancel(true);
        builder.setLargeIcon(largeIcon);
        Calendar calendar = Calendar.getInstance();
        // The current time is captured before the fields are changed. The following sets move the
        // calendar to 23:59:59.999 of ViewUtils' date, and MONTH is reduced by 1 because Calendar
        // months start at 0 while the code treats ViewUtils' month as 1-based.
        long millisCur = calendar.getTimeInMillis();
        calendar.set(Calendar.MONTH, ViewUtils.getCurrentMonth() - 1);
        calendar.set(Calendar.YEAR, ViewUtils.getCurrentYear());
        calendar.set(Calendar.DAY_OF_MONTH, ViewUtils.getCurrentDay());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long millisNew = calendar.getTimeInMillis();
        // The timeout is the gap to the end of the day, e.g. a notification posted at 20:00:00.000
        // gets 14,399,999 ms, so it is removed at midnight.
        builder.setTimeoutAfter(millisNew - millisCur);
        builder.setContentTitle(alarmTitle);
        builder.setContentIntent(pendingIntent2);
        builder.setContentText(alarmMessage);


        Notification n = builder.build();

        // POST_NOTIFICATIONS was checked above.
        notificationManagerCompat.notify(NOTIFICATION_ID, n);

    }

    /**
     * Finds the title by date. The lesson path matches today against the quarter's generated date
     * list, and the quote path uses the day of the year. Both return a fixed prompt string when no
     * data is found.
     */
    private static String getAlarmTitle(Context context, int code){
        // code == 2 means it is about lesson, otherwise it is about quotation

        String theTitle;
        if(code == 2){
            int currentMonthIndex = ViewUtils.getCurrentMonth();
            int dayInMonth = ViewUtils.getCurrentDay();
            int currentYear = ViewUtils.getCurrentYear();
            ArrayList<String> dataForEachDay = new ArrayList<>();
            int currentQuarterIndex2 = LessonUtils.getCurrentQuarterIndex(context, 2340);
            int quarterIndex2 = LessonUtils.getAdjustedYear(currentQuarterIndex2);
            String quarterStartDate2 = LessonUtils.getQuarterStartDate(context, 2340, currentQuarterIndex2, quarterIndex2);
            String quarterDuration2 = LessonUtils.getQuarterWeeks(context, 2340, currentQuarterIndex2, quarterIndex2);

            LogUtils.log("getLessonPageIndexForDate: QuarterStartDate == ", quarterStartDate2, "settings");
            // A null start date skips the search, which leaves the list empty and produces the
            // fallback title.
            if (quarterStartDate2 != null) {
                // Separate the date into weekday, day and month
                int[] parsedDate = ViewUtils.parseDate(quarterStartDate2);
                int weekdayIndex = parsedDate[0] + 1;
                int day = parsedDate[1];
                int monthIndex = parsedDate[2];

                // Generate the list of weekday dates for the quarter
                ArrayList<String> dateList2 = LessonUtils.generateQuarterDates(currentQuarterIndex2, weekdayIndex, day, monthIndex, quarterDuration2);
                List<String> months = ViewUtils.getMonthNames();
                // Create a string representing the target date
                String targetDate = months.get(currentMonthIndex - 1) + ", " + dayInMonth + ", " + currentYear;
                Log.d("settings", "performIndexSearch: textForDate == " + targetDate);

                // Iterate through the dateList2 to find the matching date index
                for (int i = 0; i < dateList2.size(); i++) {
                    Log.d("settings", "performIndexSearch: dates generated == " + dateList2.get(i));
                    // The index of the first matching date is the day offset passed to
                    // populateDailyData. The database is opened only on a match and closed right
                    // after.
                    if (targetDate.equalsIgnoreCase(dateList2.get(i))) {
                        SQLiteDatabase lessonDatabase = PrimarySqlBuilder.getInstance(context).getReadableDatabase();
                        Lesson.populateDailyData(lessonDatabase, dataForEachDay, currentQuarterIndex2, quarterIndex2, i);
                        lessonDatabase.close();
                        Log.e("TAG", "getAlarmTitle: dataForEachDay.isEmpty == " + dataForEachDay.isEmpty());
                        break;
                    }
                }
            }
            if(dataForEachDay.isEmpty()){
                theTitle =  "Soma Lesoni ya leo";
            }
            else{
                // Element 1 of the day's data, not element 0, becomes the title.
                theTitle = dataForEachDay.get(1);
            }
        }
        else{
            // The database is opened here and closed separately in each of the three branches
            // below.
            SQLiteDatabase databaseQuote = ContentDbHelper.getQuote(context).getReadableDatabase();
            QuoteViewModel quoteModel = QuoteContent.viewModel;
            ArrayList<String> dataForEachDay;

            // Together the two tests reach the loading branch only when the current semester's
            // data is not outdated. In the first semester the outer test needs
            // isFirstSemesterOutdated to be false and the inner test passes. Otherwise the outer
            // test passes and the inner test needs isSecondSemesterOutdated to be false.
            if(!QuoteDataFetcher.isInFirstSemester() || !QuoteContent.isFirstSemesterOutdated(context)){
                if(QuoteDataFetcher.isInFirstSemester() || !QuoteContent.isSecondSemesterOutdated(context)){
                    int months = ViewUtils.getCurrentMonth();
                    int currentDay = ViewUtils.getCurrentDay();
                    int year = ViewUtils.getCurrentYear();
                    int daysPassedInCurrentYear = 0;
                    // Computes the day of the year by summing the full months before the current
                    // one plus today's day, passing 1-based month numbers. For example, month 3
                    // day 5 in a non-leap year gives 31 + 28 + 5 = 64.
                    for(int i =0; i < months; i++){
                        if(i == months - 1){
                            daysPassedInCurrentYear+= currentDay;
                        }
                        else{
                            daysPassedInCurrentYear += ViewUtils.getDaysInMonth(i+1, year);
                        }
                    }


                    Log.e("TAG", "getAlarmTitle: dayCountInYear == " + daysPassedInCurrentYear);

                    int semester = QuoteContent.getSemesterScope(context);
                    dataForEachDay = QuoteContent.loadQuotations(context, semester, daysPassedInCurrentYear);
                    databaseQuote.close();

                    Log.e("TAG", "getAlarmTitle: dataForEachDay.isEmpty == " + dataForEachDay.isEmpty());

                    String quoteText = "Soma Nukuu ya leo";
                    if(!dataForEachDay.isEmpty()){
                        // Only the first loaded quotation is used as the title.
                        quoteText = dataForEachDay.get(0);
                    }
                    theTitle = quoteText;
                }
                else{
                    databaseQuote.close();
                    theTitle = "Soma Nukuu ya leo";
                }

            }
            else{
                databaseQuote.close();
                theTitle = "Soma Nukuu ya leo";
            }
        }
        return theTitle;
    }
}
