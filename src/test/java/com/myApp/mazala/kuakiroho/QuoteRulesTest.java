package com.myApp.mazala.kuakiroho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

import com.myApp.mazala.kuakiroho.Quotations.QuoteActivity;
import com.myApp.mazala.kuakiroho.Quotations.QuoteContent;

import app.quotes.QuotesListFragment;
import app.quotes.TitleItem;
import app.ui.ContentDbHelper;

/**
 * The rules of the quotes: a favourite kept and removed, and the pager's search over every title. In
 * its own class (its own process): one download per process (see QuoteTest).
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteRulesTest {

    private static final LocalDate TODAY = QuoteTest.TODAY;

    // A quote marked on the pager is kept in its own row of its half-year's table: the reopened pager shows it
    // marked; tapped again, it is no longer a favourite and the list is empty.
    // The pager's search looks through the titles of every stored day (today's quote, in December past the first
    // 156, in the first half-year only January to June are stored), ignoring case.
    @Test
    public void favouriteKeptAndRemovedAndSearchOverTitles() {
        QuoteActivity quotes = QuoteTest.openQuotes(AppDriver.launch());
        quotes.findViewById(R.id.TransitionOne).performClick();
        AppDriver.idle();
        AppDriver.awaitDownload(quotes);
        quotes.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idleFor(1000);
        String todays = "Nukuu " + TODAY.getDayOfMonth() + "/" + TODAY.getMonthValue();

        QuoteContent content = openPager(quotes);
        QuoteFavouritesTest.markShownQuote(content, 1);
        boolean firstHalf = TODAY.getMonthValue() <= 6;
        int number = firstHalf ? TODAY.getDayOfYear() : TODAY.getDayOfYear() - LocalDate.of(TODAY.getYear(), 6, 30).getDayOfYear();
        SQLiteDatabase db = ContentDbHelper.getQuote(quotes).getReadableDatabase();
        assertEquals(1, DatabaseUtils.queryNumEntries(db, firstHalf ? "semester1" : "semester2",
                "favorites=1 AND number=? AND title=?", new String[]{String.valueOf(number), todays}));
        content.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idleFor(1000);

        QuoteContent reopened = openPager(quotes);
        assertSame(reopened.firstCardDrawable, reopened.iconView.getDrawable());
        QuoteFavouritesTest.markShownQuote(reopened, 0);
        assertSame(reopened.secondCardDrawable, reopened.iconView.getDrawable());

        assertTrue(shadowOf(reopened).clickMenuItem(R.id.action_search));
        AppDriver.idleFor(1000);
        AppDriver.idleUntil(() -> QuoteContent.viewModel.titles.size() == QuoteTest.days(1, firstHalf ? 6 : 12));
        EditText search = reopened.findViewById(R.id.search_view);
        search.setText(todays);
        AppDriver.idleUntil(() -> titles(reopened).contains(todays));
        assertEquals(Collections.singletonList(todays), titles(reopened));
        search.setText("nukuu 1/1");
        AppDriver.idleUntil(() -> titles(reopened).size() == (firstHalf ? 1 : 4));
        assertEquals(firstHalf ? Collections.singletonList("Nukuu 1/1") : Arrays.asList("Nukuu 1/1", "Nukuu 1/10", "Nukuu 1/11", "Nukuu 1/12"),
                titles(reopened));
        reopened.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idleFor(1000);

        quotes.findViewById(R.id.TransitionTwo).performClick();
        AppDriver.idleFor(1000);
        QuotesListFragment list = (QuotesListFragment) quotes.getSupportFragmentManager().findFragmentById(R.id.downloaderFrame);
        assertTrue(QuotesListFragment.quotationTitles.isEmpty());
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
    }

    private static QuoteContent openPager(QuoteActivity quotes) {
        quotes.findViewById(R.id.TransitionOne).performClick();
        QuoteContent content = AppDriver.follow(quotes, QuoteContent.class);
        AppDriver.shown(content);
        AppDriver.idleFor(1000);
        return content;
    }

    /** The titles the pager's search lists. */
    private static java.util.List<String> titles(QuoteContent content) {
        Object[] items = content.adapter.items;
        return items == null ? Collections.emptyList()
                : Arrays.stream(items).map(item -> ((TitleItem) item).title).toList();
    }
}
