package com.myApp.mazala.kuakiroho;

import static com.myApp.mazala.kuakiroho.AppDriver.adultPage;
import static com.myApp.mazala.kuakiroho.AppDriver.dayOfQuarter;
import static com.myApp.mazala.kuakiroho.AppDriver.idle;
import static com.myApp.mazala.kuakiroho.AppDriver.idleFor;
import static com.myApp.mazala.kuakiroho.AppDriver.idleUntil;
import static com.myApp.mazala.kuakiroho.AppDriver.openReader;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.myApp.mazala.kuakiroho.Lesson.Lesson;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs C7, C8 (JOBS.md section C) in the adult reader (Lesson): search, jump to a date or today; then its rule. */
// The calendar opens on the date last picked (BibleUtils keeps it for the process), so the tests run
// in name order: dateAndTodayMoveThePager picks its day on a calendar that shows this month.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp") // a tall screen: the hub lays out all seven category cards
public class AdultReaderTest {

    // C8: the toolbar's date button -> "Chagua tarehe" -> a day of the calendar -> OK -> the pager on
    // that day; the date button again -> "Leo" -> the pager back on today's page.
    @Test
    public void dateAndTodayMoveThePager() {
        Lesson reader = openReader(2340, Lesson.class);
        ViewPager pager = reader.findViewById(R.id.viewPager);
        LocalDate today = LocalDate.now();
        // A day of the quarter other than today, in this month unless the quarter began on its last day.
        LocalDate picked = today.getDayOfMonth() > 1 && today.isAfter(AppDriver.seedStart(AppDriver.QUARTER, AppDriver.YEAR))
                ? today.minusDays(1) : today.plusDays(1);

        reader.findViewById(R.id.date_search_button).performClick();
        idleFor(800);
        reader.findViewById(R.id.selectDate).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (picked.getMonth() != today.getMonth()) {
            nextMonth(dialog);
        }
        tapDay(dialog, picked.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(800);
        assertEquals(adultPage(dayOfQuarter(picked)), pager.getCurrentItem());

        reader.findViewById(R.id.date_search_button).performClick();
        idleFor(800);
        reader.findViewById(R.id.today).performClick();
        idleFor(800);
        assertEquals(adultPage(dayOfQuarter(today)), pager.getCurrentItem());
    }

    // Rule (C8): a date outside the quarter (the calendar four months on) -> OK -> no page for it:
    // the reader stays open with the pager on today's page (the "date not found" popup that
    // ActionClickListener 3 builds is never attached to a window, so nothing more is shown).
    @Test
    public void dateOutsideTheQuarterLeavesThePager() {
        Lesson reader = openReader(2340, Lesson.class);
        ViewPager pager = reader.findViewById(R.id.viewPager);

        reader.findViewById(R.id.date_search_button).performClick();
        idleFor(800);
        reader.findViewById(R.id.selectDate).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < 4; i++) {
            nextMonth(dialog);
        }
        tapDay(dialog, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(800);
        assertEquals(adultPage(dayOfQuarter(LocalDate.now())), pager.getCurrentItem());
        assertFalse(reader.isFinishing());
    }

    /** The calendar's next-month arrow; the month pager scrolls only as it is drawn. */
    private static void nextMonth(AlertDialog dialog) {
        View decor = dialog.getWindow().getDecorView();
        decor.findViewById(decor.getResources().getIdentifier("next", "id", "android")).performClick();
        idleFor(800);
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        idle();
    }

    /** Taps a day of the month the calendar shows (its day cells are virtual views of the month view). */
    private static void tapDay(AlertDialog dialog, int day) {
        View decor = dialog.getWindow().getDecorView();
        ViewGroup months = decor.findViewById(decor.getResources().getIdentifier("day_picker_view_pager", "id", "android"));
        for (int i = 0; i < months.getChildCount(); i++) {
            View month = months.getChildAt(i);
            if (month.getLeft() == months.getScrollX()) {
                month.getAccessibilityNodeProvider().performAction(day, AccessibilityNodeInfo.ACTION_CLICK, null);
                return;
            }
        }
        throw new AssertionError("no month shown");
    }

    // C7: search -> a week's inside-story title -> the one matching row -> tap -> the pager on that page.
    @Test
    public void searchFindsAPageAndOpensIt() {
        Lesson reader = openSearch();
        assertFound(reader, "wiki 3", "Hadithi ya wiki 3");
        ((RecyclerView) reader.findViewById(R.id.lesson_recyclerView)).getChildAt(0).performClick();
        idle();
        assertEquals(adultPage(3 * 7) + 1, ((ViewPager) reader.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /** The adult reader with the options menu's search open. */
    private static Lesson openSearch() {
        Lesson reader = openReader(2340, Lesson.class);
        shadowOf(reader).clickMenuItem(R.id.search_item);
        idle();
        return reader;
    }

    /** Types text in the search field and waits for exactly these result rows (the filter runs on its own thread). */
    private static void assertFound(Lesson reader, String text, String... titles) {
        ((EditText) reader.findViewById(R.id.search_editText)).setText(text);
        List<String> expected = Arrays.asList(titles);
        try {
            idleUntil(() -> rows(reader).equals(expected));
        } catch (AssertionError timedOut) {
            assertEquals(text, expected, rows(reader));
        }
    }

    private static List<String> rows(Lesson reader) {
        RecyclerView results = reader.findViewById(R.id.lesson_recyclerView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < results.getChildCount(); i++) {
            titles.add(((TextView) results.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    // Rule: search matching: a title matches when it contains the text, in any case; the rows follow
    // the pages, up to the quarter's last page (week 13's inside story); no text, or text in no title,
    // shows no rows.
    @Test
    public void searchMatching() {
        Lesson reader = openSearch();
        assertFound(reader, "wiki 1", "Hadithi ya wiki 1", "Hadithi ya wiki 10", "Hadithi ya wiki 11",
                "Hadithi ya wiki 12", "Hadithi ya wiki 13");
        assertFound(reader, "");
        assertFound(reader, "SEHEMU 1 YA SIKU 40", "Sehemu 1 ya siku 40.");
        assertFound(reader, "Ufunuo");
    }
}
