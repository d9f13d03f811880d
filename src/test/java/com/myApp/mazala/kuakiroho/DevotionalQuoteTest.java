package com.myApp.mazala.kuakiroho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.function.BooleanSupplier;

import com.myApp.mazala.kuakiroho.Quotations.QuoteActivity;
import com.myApp.mazala.kuakiroho.Quotations.QuoteContent;

import app.quotes.QuoteDataFetcher;
import app.ui.ContentDbHelper;
import app.ui.DownloadFragment;
import app.ui.HomeFragment;
import app.ui.MonthlyDataLoader;

/**
 * Jobs E1-E2 (JOBS.md section E): the morning devotional from the home card, with its download from the Firestore
 * stand-in (seeded for the current year). Then the rules of issue 14. (E3-E5, the quotes, are not in yet.)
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

    // E2: the download stores a row per day of the half-years it fetches, ends on "ready", and the card then opens
    // the reader on today's devotion.
    @Test
    public void e2DownloadStoresTheDaysAndTheCardOpensTodaysReading() {
        LauncherActivity activity = AppDriver.launch();
        KeshaActivity reader = downloadDevotionalAndOpen(activity);
        SQLiteDatabase db = new ContentDbHelper(activity).getReadableDatabase();
        assertEquals(days(1, 6), DatabaseUtils.queryNumEntries(db, "semester1"));
        assertEquals(TODAY.getMonthValue() <= 6 ? 0 : 184, DatabaseUtils.queryNumEntries(db, "semester2"));
        db.close();
        assertEquals("Kesha " + TODAY.getDayOfMonth() + "/" + TODAY.getMonthValue(), shownTitle(reader));
    }

    // E1: the reader's month drawer, search and copy (with the store link).
    @Test
    public void e1ReaderMonthDrawerSearchAndCopy() {
        KeshaActivity reader = downloadDevotionalAndOpen(AppDriver.launch());
        String todays = "Kesha " + TODAY.getDayOfMonth() + "/" + TODAY.getMonthValue();

        reader.findViewById(R.id.march).performClick();
        AppDriver.idleFor(1000);
        assertEquals(KeshaActivity.spacePageIndices[2], reader.viewPager.getCurrentItem());
        View march = page(reader).requireView();
        assertEquals("Machi", ((TextView) march.findViewById(R.id.month_title_tv)).getText().toString());
        assertEquals(31, ((RecyclerView) march.findViewById(R.id.content_rv)).getAdapter().getItemCount());

        assertTrue(shadowOf(reader).clickMenuItem(R.id.search));
        AppDriver.idleFor(500);
        ((EditText) reader.findViewById(R.id.searchEditText)).setText(todays);
        AppDriver.idleFor(500);
        assertEquals(todays, ((String[]) reader.devotionAdapter.data)[0]);

        reader.onBackPressed();
        AppDriver.idleFor(500);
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

    // Rules: the half-year chosen for today (and the table each day goes to), the download's completion count, the
    // card's choice before and after, and the search over every title (past the first 156).
    @Test
    public void devotionalRules() {
        int month = TODAY.getMonthValue();
        assertEquals(month <= 6, MonthlyDataLoader.isInFirstSemester());
        assertEquals(month <= 6, QuoteDataFetcher.isInFirstSemester());

        LauncherActivity activity = AppDriver.launch();
        assertFalse(KeshaActivity.hasCurrentSemesterData(activity));
        KeshaActivity reader = downloadDevotionalAndOpen(activity);
        int total = month <= 6 ? days(1, 6) : days(1, 12);
        assertEquals(Integer.valueOf(total), DownloadFragment.pauseViewModel.savedState.get("totalProgressCount"));
        assertEquals(Integer.valueOf(total), DownloadFragment.pauseViewModel.progressLiveData.getValue());
        assertTrue(KeshaActivity.hasCurrentSemesterData(activity));

        SQLiteDatabase db = new ContentDbHelper(activity).getReadableDatabase();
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

        assertTrue(shadowOf(reader).clickMenuItem(R.id.search));
        AppDriver.idleFor(500);
        ((EditText) reader.findViewById(R.id.searchEditText)).setText("Kesha 30/6"); // day 181, past index 155
        AppDriver.idleFor(500);
        assertEquals(1, ((String[]) reader.devotionAdapter.data).length);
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
        assertEquals("Kesha la asubuhi liko tayari", awaitDownload(activity));
        assertEquals("100 %", ((TextView) activity.findViewById(R.id.download_percent_text)).getText().toString());
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idle();
        homeCard(activity).performClick();
        KeshaActivity reader = AppDriver.follow(activity, KeshaActivity.class);
        AppDriver.idleFor(1000);
        return reader;
    }

    private static QuoteActivity openQuotes(LauncherActivity activity) {
        AppDriver.online();
        AppDriver.menu(activity).findViewById(R.id.quotes_nav_view).performClick();
        QuoteActivity quotes = AppDriver.follow(activity, QuoteActivity.class);
        AppDriver.shown(quotes);
        return quotes;
    }

    /** The refresh card on a fresh install opens the quotes download (session 107) and runs it to its end. */
    private static void downloadQuotes(QuoteActivity quotes) {
        quotes.findViewById(R.id.actionButton).performClick();
        assertEquals(107, DownloadFragment.session);
        awaitDownload(quotes);
        quotes.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idle();
    }

    /** Lets the download screen run (its animations and the stand-ins' answers) and returns its final message. */
    private static String awaitDownload(AppCompatActivity host) {
        waitFor(() -> DownloadFragment.terminalStateSent);
        AppDriver.idleFor(2000);
        assertEquals(((TextView) host.findViewById(R.id.download_status_text)).getText().toString(), 101, DownloadFragment.getDownloadState(host));
        return ((TextView) host.findViewById(R.id.download_status_text)).getText().toString();
    }

    /** Like AppDriver.idleUntil, but the app's clock moves on too (the download screen's timers and animations). */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            AppDriver.idleFor(200);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static Fragment page(KeshaActivity reader) {
        return reader.getSupportFragmentManager().findFragmentByTag("f" + reader.viewPager.getCurrentItem());
    }

    private static String shownTitle(KeshaActivity reader) {
        return ((TextView) page(reader).requireView().findViewById(R.id.title)).getText().toString();
    }

    private static String shownQuote(QuoteContent content) {
        androidx.viewpager.widget.ViewPager pager = content.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() - pager.getScrollX() == 0) {
                return ((TextView) child.findViewById(R.id.titleTv)).getText().toString();
            }
        }
        throw new AssertionError("no page shown");
    }

    private static long favourites(Activity activity) {
        SQLiteDatabase db = ContentDbHelper.getQuote(activity).getReadableDatabase();
        return DatabaseUtils.queryNumEntries(db, "semester1", "favorites=1")
                + DatabaseUtils.queryNumEntries(db, "semester2", "favorites=1");
    }

    private static int days(int fromMonth, int toMonth) {
        int days = 0;
        for (int m = fromMonth; m <= toMonth; m++) {
            days += YearMonth.of(TODAY.getYear(), m).lengthOfMonth();
        }
        return days;
    }
}
