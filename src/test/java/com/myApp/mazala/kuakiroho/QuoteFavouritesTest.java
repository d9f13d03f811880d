/*
 * Drives the quotes screen end to end: it downloads the quotes once, goes back, and then opens the
 * pager to mark two quotes through markShownQuote. It then checks the favourites card's count and
 * titles, searches it, deletes one row through its long-press menu and opens the other. The
 * download has to finish before the pager opens, because each check reads quote.db (through
 * favourites) or the static QuotesListFragment.quotationTitles, which that data fills.
 */
package com.myApp.mazala.kuakiroho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

import com.myApp.mazala.kuakiroho.Quotations.QuoteActivity;
import com.myApp.mazala.kuakiroho.Quotations.QuoteContent;
import com.myApp.mazala.kuakiroho.Quotations.QuoteInstance;

import app.quotes.QuotesListFragment;
import app.ui.ContentDbHelper;
import app.ui.DownloadFragment;

/**
 * Job E5 (JOBS.md section E): the favourite quotes, on quotes downloaded from the Firestore stand-in. In its own
 * class (its own process): one download per process (see QuoteTest).
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteFavouritesTest {

    private static final LocalDate TODAY = QuoteTest.TODAY;
    /**
     * Indexed by month value minus one to build the expected quote text; March gives index 2,
     * "Machi".
     */
    private static final String[] MONTHS = {"Januari", "Februari", "Machi", "Aprili", "Mei", "Juni", "Julai",
            "Agosti", "Septemba", "Oktoba", "Novemba", "Desemba"};

    // E5: a quote marked on the pager is kept as a favourite; the favourites card lists the marked quotes, the
    // search finds them by title, a selected one is removed, and a tapped one opens on its own screen.
    @Test
    public void e5FavouritesMarkListSearchRemoveOpen() {
        QuoteActivity quotes = QuoteTest.openQuotes(AppDriver.launch());
        quotes.findViewById(R.id.TransitionOne).performClick();
        AppDriver.idle();
        assertEquals(107, DownloadFragment.session);
        AppDriver.awaitDownload(quotes);
        // Going back returns to the hub, so the next TransitionOne click opens the pager rather
        // than the downloader.
        quotes.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idleFor(1000);

        quotes.findViewById(R.id.TransitionOne).performClick();
        QuoteContent content = AppDriver.follow(quotes, QuoteContent.class);
        AppDriver.shown(content);
        AppDriver.idleFor(1000);
        // Titles read "Nukuu day/month", so 5 March gives "Nukuu 5/3".
        String todays = "Nukuu " + TODAY.getDayOfMonth() + "/" + TODAY.getMonthValue();
        // On the first of a month it takes the next day, otherwise the day before, so the second
        // quote is always in the same month: 1 March gives 2 March, 5 March gives 4 March.
        LocalDate otherDay = TODAY.getDayOfMonth() == 1 ? TODAY.plusDays(1) : TODAY.minusDays(1);
        String others = "Nukuu " + otherDay.getDayOfMonth() + "/" + otherDay.getMonthValue();
        markShownQuote(content, 1);
        ViewPager pager = content.findViewById(R.id.viewPager);
        // The pager steps one page in the same direction as otherDay, so the next assertion holds
        // only if neighbouring pages are neighbouring days.
        pager.setCurrentItem(pager.getCurrentItem() + (otherDay.isAfter(TODAY) ? 1 : -1));
        AppDriver.idleFor(1000);
        assertEquals(others, QuoteTest.shownQuote(content));
        markShownQuote(content, 2);
        content.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idleFor(1000);

        quotes.findViewById(R.id.TransitionTwo).performClick();
        AppDriver.idleFor(1000);
        QuotesListFragment list = (QuotesListFragment) quotes.getSupportFragmentManager().findFragmentById(R.id.downloaderFrame);
        // The adapter holds two items besides the quote rows, so two favourites give a count of
        // four.
        assertEquals(2, list.quotesRecycler.getAdapter().getItemCount() - 2);
        assertTrue(QuotesListFragment.quotationTitles.containsAll(Arrays.asList(todays, others)));

        list.fab.performClick();
        AppDriver.idleFor(1000);
        // substring(6) drops "Nukuu " and searches by "5/3" alone.
        list.inputText.setText(todays.substring(6));
        AppDriver.idleFor(500);
        assertEquals(1, list.suggestionAdapter.quotes.length);
        assertEquals(todays, list.suggestionAdapter.quotes[0].text);
        // Clearing the input and tapping the fab again closes the search before the rows are used.
        list.inputText.setText(null);
        AppDriver.idleFor(500);
        list.fab.performClick();
        AppDriver.idleFor(1000);

        // A long click selects the row, and clickMenuItem returns true only if the delete item is
        // in the menu.
        row(list, others).performLongClick();
        AppDriver.idleFor(500);
        assertTrue(shadowOf(quotes).clickMenuItem(R.id.menu_del));
        AppDriver.idleFor(1000);
        assertEquals(1, favourites(quotes));
        assertEquals(Collections.singletonList(todays), QuotesListFragment.quotationTitles);
        assertEquals(1, list.quotesRecycler.getAdapter().getItemCount() - 2);

        row(list, todays).performClick();
        QuoteInstance single = AppDriver.follow(quotes, QuoteInstance.class);
        assertEquals(todays, ((TextView) single.findViewById(R.id.textView6)).getText().toString());
        assertEquals("Maneno ya nukuu ya siku " + TODAY.getDayOfMonth() + " ya " + MONTHS[TODAY.getMonthValue() - 1] + ".",
                ((TextView) single.findViewById(R.id.quote_content)).getText().toString());
    }

    /** Taps the like button on the shown quote and waits for its flag in quote.db. */
    static void markShownQuote(QuoteContent content, int favouritesAfter) {
        content.findViewById(R.id.card_view).performClick();
        AppDriver.idleFor(500);
        // This polls quote.db until the like is stored, then waits a fixed further time.
        AppDriver.idleUntil(() -> favourites(content) == favouritesAfter);
        AppDriver.idleFor(3000);
    }

    /** The favourites list's row that shows this title. */
    static View row(QuotesListFragment list, String title) {
        // Only rows that are laid out are children, so the title has to be on screen, or this ends
        // in an AssertionError.
        for (int i = 0; i < list.quotesRecycler.getChildCount(); i++) {
            View child = list.quotesRecycler.getChildAt(i);
            TextView shown = child.findViewById(R.id.title);
            if (shown != null && title.equals(shown.getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no row " + title);
    }

    static long favourites(Context context) {
        SQLiteDatabase db = ContentDbHelper.getQuote(context).getReadableDatabase();
        // Favourites are counted in both half-year tables, so a mark is found whichever table
        // holds its day.
        return DatabaseUtils.queryNumEntries(db, "semester1", "favorites=1")
                + DatabaseUtils.queryNumEntries(db, "semester2", "favorites=1");
    }
}
