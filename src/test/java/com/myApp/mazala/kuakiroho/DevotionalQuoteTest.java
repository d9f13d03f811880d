package com.myApp.mazala.kuakiroho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.YearMonth;


import app.quotes.QuoteDataFetcher;
import app.ui.ContentDbHelper;
import app.ui.DownloadFragment;
import app.ui.HomeFragment;
import app.ui.MonthlyDataLoader;

/**
 * Jobs E1-E2 (JOBS.md section E): the morning devotional from the home card, with its download from the Firestore
 * stand-in (seeded for the current year). Then its rules; the quotes (E3-E5) are in QuoteTest and its siblings.
 */
@RunWith(RobolectricTestRunner.class)
public class DevotionalQuoteTest {

    private static final String[] MONTHS = {"Januari", "Februari", "Machi", "Aprili", "Mei", "Juni", "Julai",
            "Agosti", "Septemba", "Oktoba", "Novemba", "Desemba"};
    private static final LocalDate TODAY = LocalDate.now();


    // E1: on a fresh install nothing is stored, so the home card opens the download (session 108), not the reader.
    @Test
    public void e1CardOnAFreshInstallLeadsToTheDownload() {
        LauncherActivity activity = AppDriver.launch();
        homeCard(activity).performClick();
        AppDriver.idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("downloadSession") instanceof DownloadFragment);
        assertEquals(108, DownloadFragment.session);
    }

    // E2 then E1: the download stores a row per day of the half-years it fetches (each day in its half-year's
    // table), ends on "ready" at 100 %, and the card then opens the
    // reader on today's devotion; there the month drawer, the search (past the first 156 titles; a result opens its day's page) and copy (with
    // the store link) work. One test, since the app's download screen keeps its state in statics: one download
    // per process.
    @Test
    public void e2DownloadThenE1ReaderOnTodaysDevotion() {
        int month = TODAY.getMonthValue();
        LauncherActivity activity = AppDriver.launch();
        assertFalse(KeshaActivity.hasCurrentSemesterData(activity));
        KeshaActivity reader = downloadDevotionalAndOpen(activity);
        assertTrue(KeshaActivity.hasCurrentSemesterData(activity));
        SQLiteDatabase db = new ContentDbHelper(activity).getReadableDatabase();
        assertEquals(days(1, 6), DatabaseUtils.queryNumEntries(db, "semester1"));
        assertEquals(month <= 6 ? 0 : 184, DatabaseUtils.queryNumEntries(db, "semester2"));
        for (String table : new String[]{"semester1", "semester2"}) {
            try (Cursor rows = db.query(table, new String[]{"dateToday"}, null, null, null, null, null)) {
                while (rows.moveToNext()) {
                    int stored = java.util.Arrays.asList(MONTHS).indexOf(rows.getString(0).split(", ")[0]) + 1;
                    assertEquals(rows.getString(0), table, stored <= 6 ? "semester1" : "semester2");
                }
            }
        }
        db.close();
        assertEquals(month <= 6 ? 6 : 12, KeshaActivity.spacePageIndices.length);
        String todays = "Kesha " + TODAY.getDayOfMonth() + "/" + TODAY.getMonthValue();
        assertEquals(todays, shownTitle(reader));

        reader.findViewById(R.id.march).performClick();
        AppDriver.idleFor(1000);
        assertEquals(KeshaActivity.spacePageIndices[2], reader.viewPager.getCurrentItem());
        View march = page(reader).requireView();
        assertEquals("Machi", ((TextView) march.findViewById(R.id.month_title_tv)).getText().toString());
        assertEquals(31, ((RecyclerView) march.findViewById(R.id.content_rv)).getAdapter().getItemCount());

        assertTrue(shadowOf(reader).clickMenuItem(R.id.search));
        AppDriver.idleFor(500);
        EditText search = reader.findViewById(R.id.searchEditText);
        search.setText(todays);
        AppDriver.idleFor(500);
        assertEquals(todays, ((String[]) reader.devotionAdapter.data)[0]);
        search.setText("Kesha 30/6"); // day 181, past index 155
        AppDriver.idleFor(500);
        assertEquals(1, ((String[]) reader.devotionAdapter.data).length);
        // the result opens that day's page and closes the search
        ((RecyclerView) reader.findViewById(R.id.all_msg_rv)).getChildAt(0).performClick();
        AppDriver.idleFor(1000);
        assertEquals("Kesha 30/6", shownTitle(reader));
        assertTrue(page(reader).requireView().isShown());
        assertFalse(KeshaActivity.searchVisible);

        shadowOf(reader).clickMenuItem(R.id.today);
        AppDriver.idleFor(1000);
        assertTrue(shadowOf(reader).clickMenuItem(R.id.copy_devotion));
        AppDriver.idle();
        reader.findViewById(R.id.confirm_yes).performClick();
        AppDriver.idleFor(1000);
        String copied = reader.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("SOMO: " + todays.toUpperCase()));
        assertTrue(copied, copied.endsWith("https://play.google.com/store/apps/details?id=com.myApp.mazala.kuakiroho"));
    }

    // Rule: the half-year chosen for today, the same for the devotional and the quotes.
    @Test
    public void halfYearChosenForToday() {
        int month = TODAY.getMonthValue();
        assertEquals(month <= 6, MonthlyDataLoader.isInFirstSemester());
        assertEquals(month <= 6, QuoteDataFetcher.isInFirstSemester());
    }

    private static View homeCard(LauncherActivity activity) {
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.albumFrame);
        return ((HomeFragment) home).requireView().findViewById(R.id.bible_plan_of_read);
    }

    /** The home card on a fresh install: the download to its "ready" message, back, the card again. */
    private static KeshaActivity downloadDevotionalAndOpen(LauncherActivity activity) {
        AppDriver.online();
        AppDriver.shown(activity);
        homeCard(activity).performClick();
        assertEquals("Kesha la asubuhi liko tayari", AppDriver.awaitDownload(activity));
        assertEquals("100 %", ((TextView) activity.findViewById(R.id.download_percent_text)).getText().toString());
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idle();
        homeCard(activity).performClick();
        KeshaActivity reader = AppDriver.follow(activity, KeshaActivity.class);
        AppDriver.idleFor(1000);
        return reader;
    }

    private static Fragment page(KeshaActivity reader) {
        return reader.getSupportFragmentManager().findFragmentByTag("f" + reader.viewPager.getCurrentItem());
    }

    private static String shownTitle(KeshaActivity reader) {
        return ((TextView) page(reader).requireView().findViewById(R.id.title)).getText().toString();
    }

    private static int days(int fromMonth, int toMonth) {
        int days = 0;
        for (int m = fromMonth; m <= toMonth; m++) {
            days += YearMonth.of(TODAY.getYear(), m).lengthOfMonth();
        }
        return days;
    }
}
