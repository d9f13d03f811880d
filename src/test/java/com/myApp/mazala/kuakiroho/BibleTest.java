package com.myApp.mazala.kuakiroho;

import static com.myApp.mazala.kuakiroho.AppDriver.follow;
import static com.myApp.mazala.kuakiroho.AppDriver.idle;
import static com.myApp.mazala.kuakiroho.AppDriver.launch;
import static com.myApp.mazala.kuakiroho.AppDriver.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import com.myApp.mazala.kuakiroho.biblia.BibleActivity;
import com.myApp.mazala.kuakiroho.biblia.BibleBookContentActivity;
import com.myApp.mazala.kuakiroho.biblia.BiblePlanForMonthActivity;
import com.myApp.mazala.kuakiroho.biblia.BibleReadingActivity;

import app.bible.BibleUtils;
import app.bible.ui.ChapterData;
import app.bible.ui.ChapterVersesFragment;
import app.util.ViewUtils;

/** Jobs F1-F5 (JOBS.md section F), from the main menu's Bible and reading-plan entries. */
@RunWith(RobolectricTestRunner.class)
public class BibleTest {

    private static BibleActivity bible() {
        LauncherActivity launcher = launch();
        menu(launcher).findViewById(R.id.bibleNav).performClick();
        return follow(launcher, BibleActivity.class);
    }

    /** Genesis (the first book of the Old Testament tab). */
    private static BibleBookContentActivity genesis() {
        BibleActivity bible = bible();
        ((RecyclerView) bible.findViewById(R.id.books_list)).getChildAt(0).performClick();
        return follow(bible, BibleBookContentActivity.class);
    }

    private static String sharedText(Activity from) {
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private static BiblePlanForMonthActivity plan() {
        LauncherActivity launcher = launch();
        menu(launcher).findViewById(R.id.readingPlanNav).performClick();
        idle();
        launcher.findViewById(R.id.click1).performClick();
        return follow(launcher, BiblePlanForMonthActivity.class);
    }

    /** The day card "<month> <day>" of the plan's month page shown now. */
    private static View dayCard(BiblePlanForMonthActivity plan, int month, int day) {
        String title = ViewUtils.getMonthName(month) + " " + day;
        ViewPager pager = plan.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView days = pager.getChildAt(i).findViewById(R.id.quarter_pager_list);
            days.scrollToPosition(day - 1);
            days.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            days.layout(0, 0, 480, 800);
            for (int j = 0; j < days.getChildCount(); j++) {
                TextView text = days.getChildAt(j).findViewById(R.id.descReading);
                if (title.equals(text.getText().toString())) {
                    return days.getChildAt(j).findViewById(R.id.cv_plan_day);
                }
            }
        }
        throw new AssertionError("no card " + title);
    }

    // F1: a book opens its chapter pager with each chapter's verses; the chapter is shared with
    // each verse under its own number.
    @Test
    public void bookOpensItsChapterPager() {
        BibleBookContentActivity book = genesis();
        assertEquals("Mwanzo", ((TextView) book.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(50, ((ViewPager2) book.findViewById(R.id.viewPager)).getAdapter().getItemCount());
        RecyclerView verses = book.findViewById(R.id.chapter_list);
        assertEquals("1", ((TextView) verses.getChildAt(1).findViewById(R.id.verse_number)).getText().toString());
        assertEquals("Fungu la kwanza la Mwanzo sura 1.",
                ((TextView) verses.getChildAt(1).findViewById(R.id.verse_text)).getText().toString());

        shadowOf(book).clickMenuItem(R.id.action_share);
        assertEquals("MWANZO 1\n\n\n1. Fungu la kwanza la Mwanzo sura 1.\n\n2. Fungu la pili la Mwanzo sura 1.\n\n"
                + "3. Fungu la tatu la Mwanzo sura 1.\n\n", sharedText(book));

        // the chapter card's picker shows the book's chapters; chapter 3 opens at its page
        book.findViewById(R.id.cardView).performClick();
        idle();
        DialogFragment picker = (DialogFragment) book.getSupportFragmentManager().findFragmentByTag("chapterSearch");
        RecyclerView chapters = picker.requireDialog().findViewById(R.id.chapter_dialog);
        assertTrue(chapters.getChildCount() > 3);
        AppDriver.withText(chapters, "3").performClick();
        idle();
        assertEquals(2, ((ViewPager2) book.findViewById(R.id.viewPager)).getCurrentItem());
        assertNull(book.getSupportFragmentManager().findFragmentByTag("chapterSearch"));
    }

    // F2: verses 2 and 3 selected (long press, then tap) are copied and shared under their own
    // numbers, below the chapter's subtitle row.
    @Test
    public void selectedVersesAreCopiedAndSharedWithTheirNumbers() {
        BibleBookContentActivity book = genesis();
        RecyclerView verses = book.findViewById(R.id.chapter_list);
        verses.getChildAt(2).findViewById(R.id.verse_text).performLongClick();
        verses.getChildAt(3).findViewById(R.id.verse_text).performClick();
        String expected = "Mwanzo 1:\n\n2. Fungu la pili la Mwanzo sura 1.\n\n3. Fungu la tatu la Mwanzo sura 1.\n\n";

        ChapterVersesFragment.actionMode.getMenu().performIdentifierAction(R.id.action_share, 0);
        assertEquals(expected, sharedText(book));

        ChapterVersesFragment.actionMode.getMenu().performIdentifierAction(R.id.action_copy, 0);
        ClipboardManager clipboard = book.getSystemService(ClipboardManager.class);
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // F3: a typed book name lists the matching books; a result opens that book's chapters.
    @Test
    public void bookNameSearchOpensItsChapters() {
        BibleActivity bible = bible();
        bible.findViewById(R.id.fab).performClick();
        idle();
        ((EditText) bible.findViewById(R.id.search_input)).setText("Yoh");
        idle();
        RecyclerView results = bible.findViewById(R.id.result_list);
        String[] found = new String[results.getChildCount()];
        for (int i = 0; i < found.length; i++) {
            found[i] = ((TextView) results.getChildAt(i).findViewById(R.id.bookTitle)).getText().toString();
        }
        assertEquals("[Yohana, 1 Yohana, 2 Yohana, 3 Yohana]", Arrays.toString(found));
        results.getChildAt(0).performClick();
        BibleBookContentActivity book = follow(bible, BibleBookContentActivity.class);
        assertEquals("Yohana", ((TextView) book.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(21, ((ViewPager2) book.findViewById(R.id.viewPager)).getAdapter().getItemCount());
    }

    // F4: the plan's month lists its days; a day shows its four readings, and a reading opens its
    // verses over the day.
    @Test
    public void planDayShowsItsReadings() {
        BiblePlanForMonthActivity plan = plan();
        dayCard(plan, 1, 2).performClick();
        BibleReadingActivity reading = follow(plan, BibleReadingActivity.class);
        assertEquals("Januari, 2", ((TextView) reading.findViewById(R.id.title_content)).getText().toString());
        assertEquals("Habakuki 3:1-2", ((TextView) reading.findViewById(R.id.tag_2)).getText().toString());
        reading.findViewById(R.id.tag_2).performClick();
        idle();
        ViewGroup readings = reading.findViewById(R.id.copy_container);
        RecyclerView verses = readings.findViewById(R.id.chapterText);
        assertEquals(2, verses.getChildCount());
        assertEquals("2", ((TextView) verses.getChildAt(1).findViewById(R.id.plan_verse_number)).getText().toString());
        assertEquals("Fungu la pili la Habakuki sura 3.",
                ((TextView) verses.getChildAt(1).findViewById(R.id.header_title)).getText().toString());
    }

    // F5: today's reading (this month's page, today's card, or the 25th's, the plan's last) is shared with its four
    // readings and the store link.
    @Test
    public void todaysReadingIsShared() {
        BiblePlanForMonthActivity plan = plan();
        int month = ViewUtils.getCurrentMonth();
        int day = Math.min(ViewUtils.getCurrentDay(), 25); // a month's plan has 25 days; the rest are for revision
        ((TabLayout) plan.findViewById(R.id.tab_lesson)).getTabAt(month - 1).select();
        idle();
        dayCard(plan, month, day).performClick();
        BibleReadingActivity reading = follow(plan, BibleReadingActivity.class);
        String[] tags = new String[4];
        int[] ids = {R.id.tag_1, R.id.tag_2, R.id.tag_3, R.id.tag_4};
        for (int i = 0; i < 4; i++) {
            tags[i] = ((TextView) reading.findViewById(ids[i])).getText().toString();
        }
        reading.findViewById(R.id.reading_fab_share).performClick();
        String text = sharedText(reading);
        assertTrue(text, text.contains("Usomaji wa Biblia kwa mwezi " + ViewUtils.getMonthName(month) + ", leo ni siku ya " + day + "."));
        assertTrue(text, text.contains("—" + tags[0] + "\n—" + tags[1] + "\n—" + tags[2] + "\n—" + tags[3] + "\n"));
        assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=" + reading.getPackageName()));
    }

    // Rules: a typed reference is parsed into book/chapter/verses codes (a range, a verse list
    // sharing the book and chapter, a whole chapter; an unknown book gives book 0), and a verse
    // set named by such a reference holds its book and 0-based verse numbers.
    @Test
    public void verseReferenceParsing() {
        assertEquals(Arrays.asList("19/23/1-3", "19/23/5"), BibleUtils.parseReference("Zaburi23:1-3,5"));
        assertEquals(Arrays.asList("43/3/16—18"), BibleUtils.parseReference("Yohana3:16—18"));
        assertEquals(Arrays.asList("62/1"), BibleUtils.parseReference("1Yohana1"));
        assertEquals(Arrays.asList("0/2/1"), BibleUtils.parseReference("Kitabu2:1"));
        ChapterData set = BibleUtils.loadVerseSet(AppDriver.app(), "Zaburi 23:2-3");
        assertEquals("Zaburi", set.bookName);
        assertEquals(Arrays.asList(1, 2), set.verseTexts);
        assertEquals(Arrays.asList(0, 1, 2), BibleUtils.loadVerseSet(AppDriver.app(), "19/23").verseTexts);
    }
}
