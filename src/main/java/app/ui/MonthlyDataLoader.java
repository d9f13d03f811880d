/*
 * Downloads a year's daily lessons from Firestore into the local SQLite semester tables and
 * reports progress as each day is stored. run resets the loader's counters, opens a fresh writable
 * database and requests the "Titles" document, handing the result to TaskCompleteListener.
 * scheduleMonthDownloads chooses months 1–6 or 1–12 and checks each month document through
 * MonthValidationListener. downloadMonths clears the target tables, sets the progress total and
 * requests every day document, and insertVerses stores each day. All stages share the firestore
 * and database handles set by run, so run must come first.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;

import app.util.ViewUtils;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Calendar;

public final class MonthlyDataLoader implements Runnable {

    public FirebaseFirestore firestore;
    public SQLiteDatabase database;
    /**
     * Running day numbers within each half-year, raised once per day requested in downloadMonths
     * and passed to LessonTaskListener; run zeroes them, so a retry numbers from 1 again.
     */
    public int firstHalfCount, secondHalfCount, pendingCount;
    /** Days stored by this run: the download's progress. */
    public int savedCount;
    @NonNull
    public final SparseBooleanArray loadedMonths = new SparseBooleanArray();
    /**
     * Start time this loader belongs to; once DownloadFragment.startTime moves on to a newer
     * download, insertVerses refuses this loader's rows.
     */
    public long expectedId;
    /**
     * Set by scheduleMonthDownloads; null until it runs.
     */
    public int[] months;
    // When set, no further rows are inserted.
    public boolean invalid;
    public final Context context;

    public MonthlyDataLoader(androidx.fragment.app.FragmentActivity context, long expectedStartTime) {
        super();
        this.expectedId = expectedStartTime;
        invalid = false;
        this.context = context;
    }

    /**
     * Builds a date from ViewUtils' current year, month and day, keeping the time of day from
     * Calendar.getInstance. It is true when that date falls after 1 January 00:00 and no later
     * than the last millisecond of 30 June: 15 March gives true, 10 August gives false.
     */
    public static boolean isInFirstSemester() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, ViewUtils.getCurrentYear());
        // Calendar.MONTH is zero-based, so the one-based month is lowered by one: month 3 becomes
        // index 2, March.
        cal.set(Calendar.MONTH, ViewUtils.getCurrentMonth() - 1);
        cal.set(Calendar.DATE, ViewUtils.getCurrentDay());
        long simulated_date = cal.getTimeInMillis();

        // clear also resets the time of day, so this bound is exactly midnight on 1 January.
        cal.clear();
        cal.set(Calendar.YEAR, ViewUtils.getCurrentYear());
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        long firstMilli = cal.getTimeInMillis();

        cal.clear();
        cal.set(Calendar.YEAR, ViewUtils.getCurrentYear());
        cal.set(Calendar.MONTH, 5);
        cal.set(Calendar.DATE, 30);
        // Calendar is lenient by default, so hour 24 on MONTH 5, DATE 30 rolls over to July 1 at
        // 00:00. One millisecond less makes the upper bound the last millisecond of 30 June.
        cal.set(Calendar.HOUR_OF_DAY, 24);
        cal.add(Calendar.MILLISECOND, -1);
        long secondMilli = cal.getTimeInMillis();
        long[] firstSemester = {firstMilli, secondMilli};
        Log.i("Kesha", "isInFirstSemester: == " + (simulated_date > firstSemester[0] && simulated_date <= firstSemester[1]));


        if (simulated_date > firstSemester[0] && simulated_date <= firstSemester[1]) {
                return true;
        } else return false;
    }

    public void run() {
        // A retry runs this same loader again, so it starts afresh.
        invalid = false;
        pendingCount = 0;
        firstHalfCount = 0;
        secondHalfCount = 0;
        savedCount = 0;
        loadedMonths.clear();
        firestore = FirebaseFirestore.getInstance();
        // Closes a handle left open by an earlier run before the new one replaces it in the field.
        if (database != null && database.isOpen()) database.close();
        database = new ContentDbHelper(context).getWritableDatabase();
            // Fetch the "Titles" document first
           DocumentReference ref = firestore.collection("Kesha").document("Titles");
           ref.get().addOnCompleteListener(new TaskCompleteListener(this, 0));
    }

   /**
    * data must hold at least five entries, in the order title, Bible text, its reference, content
    * and date; lesson is stored as number. The check throws before anything is written, so a
    * superseded or invalid loader adds neither rows nor progress.
    */
   public static void insertVerses(MonthlyDataLoader loader, String[] data, String table, int lesson) {
           // Refuse inserts from a stale or invalidated loader
           if(DownloadFragment.startTime != loader.expectedId || loader.invalid) throw new NullPointerException("Attempt is made to get data from a " +
                   "null array object");
           ContentValues contentValues = new ContentValues();
           contentValues.put("title", data[0]);
           contentValues.put("bibleText", data[1]);
           contentValues.put("bibleTextReference", data[2]);
           contentValues.put("content", data[3]);
           contentValues.put("dateToday", data[4]);
           contentValues.put("number", lesson);
           loader.database.insert(table, null, contentValues);
           // Progress rises by one for every day stored.
           DownloadFragment.pauseViewModel.progressLiveData.postValue(++loader.savedCount);
   }

   /**
    * The month document id is the zero-padded month, a space and ViewUtils.getMonthName: month 3
    * becomes "03 " plus the name, while month 11 gets no padding.
    */
   public static void scheduleMonthDownloads(MonthlyDataLoader loader){
        // Initialize months
        loader.months = isInFirstSemester() ? new int[]{1, 2, 3, 4, 5, 6} : new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
        //Get month name from month id in order to start downloading the documents
        for(int month: loader.months){
            Log.e("Kesha", "run: month scheduled for download == " + month);
            String name = ViewUtils.getMonthName(month);
            String monthString;
            if (month < 10)  monthString =  "0" + month +  " " + name;
            else  monthString =  month +  " " + name;
            Log.i("Kesha", "run: monthDocument == " + monthString);
            // Create a reference to each month document
            DocumentReference monthRef = loader.firestore.collection("Kesha").document(monthString);
            monthRef.get().addOnCompleteListener(new MonthValidationListener(loader, month));
        }
    }

    /**
     * Each day document is fetched asynchronously and handed to LessonTaskListener. This relies on
     * run having zeroed the day counters.
     */
    public static void downloadMonths(MonthlyDataLoader loader, int[] months){
        // A rerun replaces the half-years it downloads instead of storing their days twice.
        loader.database.delete("semester1", null, null);
        // semester2 is emptied only when the list reaches past June, so a first-half run keeps any
        // second-half rows.
        if (months.length > 6) loader.database.delete("semester2", null, null);
        // The download is complete when every day of the months is stored.
        int totalDays = 0;
        // For months 1 to 6 of a non-leap year the total is 31+28+31+30+31+30 = 181. The progress
        // count from insertVerses must reach this total.
        for (int month : months) totalDays += ViewUtils.getDaysInMonth(month, ViewUtils.getCurrentYear());
        DownloadFragment.pauseViewModel.setTotalProgressCount(totalDays);
        for (int month : months) {
            String monthStr = ViewUtils.getMonthName(month);
            int length = ViewUtils.getDaysInMonth(month, ViewUtils.getCurrentYear());
            String monthDocument = month < 10 ? "0" + month + " " + monthStr : month + " " + monthStr;
            for (int day = 1; day <= length; day++) {

                // One-digit days are padded: day 5 of a month named M becomes M_05, day 12 becomes
                // M_12.
                String dayDocument = day < 10 ?
                        monthStr + "_0" + day :
                        monthStr + "_" + day;

                DocumentReference docRef =
                        loader.firestore.collection("Kesha")
                                .document(monthDocument)
                                .collection("data")
                                .document(dayDocument);
                // Months up to June take their numbers from firstHalfCount and later months from
                // secondHalfCount, each counting on across months. With months 1 to 12, 1 February
                // gets 32 after January's 31 days, and 1 July starts again at 1.
                if (month <= 6) {
                    loader.firstHalfCount++;
                    docRef.get().addOnCompleteListener(new LessonTaskListener(loader, month, loader.firstHalfCount, 0));
                } else {
                    loader.secondHalfCount++;
                    docRef.get().addOnCompleteListener(new LessonTaskListener(loader, month, loader.secondHalfCount, 0));
                }
            }
        }
    }
}
