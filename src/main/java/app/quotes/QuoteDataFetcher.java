/*
 * Work starts in run(), which opens the writable quote database, resets the counters and reads the
 * DataState document, with QuoteDownloadListener and DownloadFailureHandler receiving this
 * fetcher. performDataFetchForMonth issues one Firestore get per day of the month at
 * monthIncrementalIndex, and each get completes into a LessonTaskListener. upsertQuote stores one
 * fetched quote and posts the running saved count as download progress. firestore, year and
 * database are only set in run(), so run() must come before the other two methods.
 * monthsForDownload must also be assigned before a month is fetched.
 */
package app.quotes;

import app.lesson.ui.DownloadFailureHandler;
import app.ui.ContentDbHelper;
import app.ui.DownloadFragment;
import app.ui.LessonTaskListener;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.SparseBooleanArray;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Calendar;

import app.util.ViewUtils;

/*
 * Runnable that downloads the quote documents of the current year from Firestore
 * and stores them in the local SQLite database.
 */
public final class QuoteDataFetcher implements Runnable {

    public final Context context;
    public FirebaseFirestore firestore;
    public String year;
    public SQLiteDatabase database;
    public int monthIncrementalIndex, dayIncrementalIndex;
    /**
     * firstHalfCount and secondHalfCount count the requests issued for months up to 6 and after 6,
     * and each request receives the incremented value; savedCount counts stored rows and is the
     * number published as progress.
     */
    public int firstHalfCount, secondHalfCount, savedCount;
    /**
     * Month numbers to fetch, in order. performDataFetchForMonth reads this array by
     * monthIncrementalIndex, so a null array throws there.
     */
    public int[] monthsForDownload;

    public boolean initialized;
    public int pendingCount;

    public QuoteDataFetcher(FragmentActivity context) {
        new SparseBooleanArray();
        initialized = false;
        this.context = context;
    }

    /**
     * Writes one quote as update-then-insert. parts holds title, content, reference and date in
     * that order, favorites is reset to 0 and idx is the number key. A parts array with fewer than
     * four entries throws before the database is touched.
     */
    public static void upsertQuote(QuoteDataFetcher quoteDataFetcher, String[] parts, String table, int idx) {
        ContentValues cv = new ContentValues();
        cv.put("title", parts[0]);
        cv.put("content", parts[1]);
        cv.put("reference", parts[2]);
        cv.put("dateToday", parts[3]);
        cv.put("favorites", 0);
        cv.put("number", idx);

        // the quote is identified by its number
        String whereClause = "number=?";
        String[] whereArgs = {String.valueOf(idx)};

        int rowsUpdated = quoteDataFetcher.database.update(
                table,
                cv,
                whereClause,
                whereArgs
        );

        // no existing row with this number: insert a new one
        if (rowsUpdated == 0) {
            quoteDataFetcher.database.insert(table, null, cv);
        }

        // Because of the pre-increment, the first stored quote posts 1. postValue can be called
        // from any thread.
        DownloadFragment.pauseViewModel.progressLiveData.postValue(++quoteDataFetcher.savedCount);
    }

    /**
     * Builds three instants in the current year: today, 1 January 00:00, and the last millisecond
     * of 30 June. It returns true when today is after the first bound and at or before the second.
     * ViewUtils.getCurrentMonth() is shifted by -1 to match Calendar's 0-based MONTH. Today keeps
     * the time of day from getInstance(), so 1 January at 10:00 counts as the first semester.
     */
    public static boolean isInFirstSemester() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, ViewUtils.getCurrentYear());
        cal.set(Calendar.MONTH, ViewUtils.getCurrentMonth() - 1);
        cal.set(Calendar.DATE, ViewUtils.getCurrentDay());
        long dateInMill = cal.getTimeInMillis();
        // clear() drops the time-of-day fields carried over from getInstance(), so each bound
        // starts from midnight.
        cal.clear();
        long[] yearBounds = new long[2];
        cal.set(Calendar.YEAR, ViewUtils.getCurrentYear());
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        yearBounds[0] = cal.getTimeInMillis();
        cal.clear();
        cal.set(Calendar.YEAR, ViewUtils.getCurrentYear());
        cal.set(Calendar.MONTH, 5);
        cal.set(Calendar.DATE, 30);
        // Calendar is lenient here, so hour 24 on 30 June rolls forward to 1 July 00:00. One
        // millisecond less makes the upper bound the last millisecond of 30 June.
        cal.set(Calendar.HOUR_OF_DAY, 24);
        cal.add(Calendar.MILLISECOND, -1);
        yearBounds[1] = cal.getTimeInMillis();
        Log.d("Quotes", "isInFirstSemester: == " + (dateInMill > yearBounds[0] && dateInMill <= yearBounds[1]));
        return dateInMill > yearBounds[0] && dateInMill <= yearBounds[1];

    }

    public final void performDataFetchForMonth() {
        Log.e("Quotes", "performDataFetchForMonth: monthIncrementalIndex == " + monthIncrementalIndex);
        Log.e("Quotes", "performDataFetchForMonth: monthsForDownload.length == " + monthsForDownload.length);

        // When the index has passed the last month, the method only logs. It never advances
        // monthIncrementalIndex itself.
        if (monthIncrementalIndex <= monthsForDownload.length - 1) {
            int currMonth = monthsForDownload[monthIncrementalIndex];

            int daysInCurrMonth = ViewUtils.getDaysInMonth(currMonth, ViewUtils.getCurrentYear());
            Log.e("Quotes", "performDataFetchForMonth: currMonth  == " + currMonth);
            Log.e("Quotes", "performDataFetchForMonth: daysInMonth  == " + daysInCurrMonth);

            for (int i = 1; i <= daysInCurrMonth; i++) {

                Log.e("Quotes", "onComplete: dayIncrementalIndex before increment == " + dayIncrementalIndex);
                currMonth = monthsForDownload[monthIncrementalIndex];
                Log.e("Quotes", "onComplete: dayIncrementalIndex after increment == " + dayIncrementalIndex);
                Log.e("Quotes", "onComplete: day == " + i);

                // Document names are zero-padded to two digits: month 3 gives "03 " followed by
                // the month name, and day 7 gives the month name followed by "_07".
                String monthName = ViewUtils.getMonthName(currMonth), monthDocument;
                if (currMonth < 10) {
                    monthDocument = "0" + currMonth + " " + monthName;
                } else {
                    monthDocument = currMonth + " " + monthName;
                }

                String dayDocument;
                if (i < 10) {
                    dayDocument = monthName + "_" + "0" + i;
                } else {
                    dayDocument = monthName + "_" + i;
                }
                Log.e("Quotes", "onComplete: monthDocument == " + monthDocument);
                Log.e("Quotes", "onComplete: dayDocument == " + dayDocument);
                DocumentReference quoteDocumentRef = firestore.collection("Nukuu")
                        .document("Content")
                        .collection(year)
                        .document(monthDocument)
                        .collection("data")
                        .document(dayDocument);
                // The counter does not reset between months, so the value passed is the request's
                // ordinal within its half. If January has 31 days, its requests get 1 to 31 and
                // the first February request gets 32.
                if (currMonth <= 6) {

                    ++firstHalfCount;
                    quoteDocumentRef.get().addOnCompleteListener(new LessonTaskListener(this, currMonth, firstHalfCount, 8));
                } else {
                    ++secondHalfCount;
                    quoteDocumentRef.get().addOnCompleteListener(new LessonTaskListener(this, currMonth, secondHalfCount, 8));
                }
            }
        } else {
            Log.e("Quotes", "performDataFetchForMonth: all months have been fetched");
        }

    }

    @Override
    public final void run() {
        // State is set here rather than in the constructor, so every run of the same fetcher
        // starts its counters again from zero.
        firestore = FirebaseFirestore.getInstance();
        year = String.valueOf(ViewUtils.getCurrentYear());

        database = ContentDbHelper.getQuote(context).getWritableDatabase();

        // starting from the first month on the first iteration
        monthIncrementalIndex = 0; dayIncrementalIndex = 0;
        firstHalfCount = 0; secondHalfCount = 0;
        savedCount = 0;

        // Kind codes 0 and 2 pick the listeners' behaviour; the download continues from their
        // callbacks, which receive this fetcher.
        firestore.collection("Nukuu")
                .document("DataState")
                .get()
                .addOnSuccessListener(new QuoteDownloadListener(this, 0))
                .addOnFailureListener(new DownloadFailureHandler(this, 2));

    }
}
