package com.myApp.mazala.kuakiroho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.YearMonth;

import com.myApp.mazala.kuakiroho.Quotations.QuoteActivity;
import com.myApp.mazala.kuakiroho.Quotations.QuoteContent;


import app.ui.ContentDbHelper;
import app.ui.DownloadFragment;

/**
 * Jobs E3-E4 (JOBS.md section E): the daily quotes from the main menu and their download from the Firestore
 * stand-in (seeded for the current year). The favourites (E5) are in QuoteFavouritesTest: the app keeps quote.db's
 * helper and the download screen's state in statics, so one download per process (each test class is one).
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteTest {

    static final LocalDate TODAY = LocalDate.now();

    // E4 then E3: on a fresh install the refresh card opens the quotes download (session 107); it stores a row per
    // day of the year (in the first half-year, of January to June) in quote.db and ends on its message; a second
    // refresh finds nothing new and shows the "up to date" overlay. The explore card then opens the pager of the
    // month's quotes on today's quote; its search lists a day's quote by title, and the result opens that day.
    @Test
    public void e4DownloadThenUpToDateThenE3PagerOnTodaysQuote() {
        QuoteActivity quotes = openQuotes(AppDriver.launch());
        assertFalse(QuoteContent.hasFirstSemesterData(quotes) || QuoteContent.hasSecondSemesterData(quotes));
        quotes.findViewById(R.id.actionButton).performClick();
        AppDriver.idle();
        assertEquals(107, DownloadFragment.session);
        assertEquals("Nukuu zimepakuliwa tayari. Unaweza kurudi kwenye ukurasa wa nukuu, kufungua nukuu ya leo",
                AppDriver.awaitDownload(quotes));
        SQLiteDatabase db = ContentDbHelper.getQuote(quotes).getReadableDatabase();
        assertEquals(days(1, 6), DatabaseUtils.queryNumEntries(db, "semester1"));
        assertEquals(TODAY.getMonthValue() <= 6 ? 0 : days(7, 12), DatabaseUtils.queryNumEntries(db, "semester2"));
        quotes.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idleFor(1000);

        quotes.findViewById(R.id.actionButton).performClick();
        AppDriver.idleFor(1000);
        View overlay = quotes.findViewById(R.id.dialogOverlay);
        assertNotNull("no overlay", overlay);
        assertEquals(quotes.getString(TODAY.getMonthValue() <= 6 ? R.string.gasia1_available_text : R.string.gasia2_available_text),
                ((TextView) overlay.findViewById(R.id.dialog_title)).getText().toString());
        overlay.findViewById(R.id.okButton).performClick();
        AppDriver.idleFor(1000);
        assertNull(quotes.findViewById(R.id.dialogOverlay));

        quotes.findViewById(R.id.TransitionOne).performClick();
        QuoteContent content = AppDriver.follow(quotes, QuoteContent.class);
        AppDriver.idleFor(1000);
        assertEquals("Nukuu " + TODAY.getDayOfMonth() + "/" + TODAY.getMonthValue(), shownQuote(content));
        assertEquals(String.valueOf(TODAY.getMonthValue()), ((TextView) content.findViewById(R.id.btnLabelStart)).getText().toString());
        int months = TODAY.getMonthValue() <= 6 ? 6 : 12;
        // a page per stored day, a page per month before its days, and the closing page
        assertEquals(days(1, months) + months + 1, ((ViewPager) content.findViewById(R.id.viewPager)).getAdapter().getCount());

        // the search lists a day's quote by its title; the result opens that day's page
        AppDriver.idleUntil(() -> QuoteContent.viewModel.titles.size() == QuoteContent.viewModel.selectedPosition); // the titles' loader
        assertTrue(shadowOf(content).clickMenuItem(R.id.action_search));
        AppDriver.idleFor(500);
        ((EditText) content.findViewById(R.id.search_view)).setText("Nukuu 30/6");
        AppDriver.idleFor(500);
        RecyclerView results = content.findViewById(R.id.search_recycler);
        assertEquals(1, results.getAdapter().getItemCount());
        results.getChildAt(0).performClick();
        AppDriver.idleFor(1000);
        assertEquals("Nukuu 30/6", shownQuote(content));
        assertFalse(QuoteContent.searchVisible);
    }

    /** The main menu's quotes entry, online. */
    static QuoteActivity openQuotes(LauncherActivity activity) {
        AppDriver.online();
        AppDriver.menu(activity).findViewById(R.id.quotes_nav_view).performClick();
        QuoteActivity quotes = AppDriver.follow(activity, QuoteActivity.class);
        AppDriver.shown(quotes);
        return quotes;
    }

    /** The title on the pager's current quote page. */
    static String shownQuote(QuoteContent content) {
        ViewPager pager = content.findViewById(R.id.viewPager);
        View page = content.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getArguments() != null
                        && pager.getCurrentItem() == f.getArguments().getInt("position", -1))
                .findFirst().orElseThrow(() -> new AssertionError("no page shown")).requireView();
        return ((TextView) page.findViewById(R.id.titleTv)).getText().toString();
    }

    static int days(int fromMonth, int toMonth) {
        int days = 0;
        for (int m = fromMonth; m <= toMonth; m++) {
            days += YearMonth.of(TODAY.getYear(), m).lengthOfMonth();
        }
        return days;
    }
}
