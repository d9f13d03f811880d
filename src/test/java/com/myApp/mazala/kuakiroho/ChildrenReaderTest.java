package com.myApp.mazala.kuakiroho;

import static com.myApp.mazala.kuakiroho.AppDriver.app;
import static com.myApp.mazala.kuakiroho.AppDriver.idle;
import static com.myApp.mazala.kuakiroho.AppDriver.dayOfQuarter;
import static com.myApp.mazala.kuakiroho.AppDriver.QUARTER;
import static com.myApp.mazala.kuakiroho.AppDriver.YEAR;
import static com.myApp.mazala.kuakiroho.AppDriver.openReader;
import static com.myApp.mazala.kuakiroho.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.myApp.mazala.kuakiroho.LessonBeginner.BeginnerLesson;
import com.myApp.mazala.kuakiroho.LessonCornerstone.CornerStoneLesson;
import com.myApp.mazala.kuakiroho.LessonKindergarten.KindergartenLesson;
import com.myApp.mazala.kuakiroho.LessonBeginner.BeginnerLesson2;
import com.myApp.mazala.kuakiroho.LessonInverse.InverseLesson;
import com.myApp.mazala.kuakiroho.LessonPowerPoint.PowerLesson;
import com.myApp.mazala.kuakiroho.LessonPrimary.PrimaryLesson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

/**
 * Jobs C6-C8 and C11 (JOBS.md section C) for the Primary, PowerPoint, Beginner and Inverse readers, and
 * C8/C11 for Kindergarten and Cornerstone (their C6/C7 are in LessonReaderTest), each reached from the
 * lessons hub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp") // a tall screen: the hub lays out all seven category cards
public class ChildrenReaderTest {

    /** Opens on today's week (pagesPerWeek pages a week after a cover page), then pages to the last page. */
    private static void assertWalks(Activity reader, int pagesPerWeek) {
        ViewPager pager = reader.findViewById(R.id.viewPager);
        assertEquals((dayOfQuarter(LocalDate.now()) - 1) / 7 + 1, (pager.getCurrentItem() - 1) / pagesPerWeek + 1);
        int pages = pager.getAdapter().getCount();
        assertEquals(13 * pagesPerWeek + 2, pages);
        pager.setCurrentItem(pages - 1, false);
        idle();
        assertNotNull(withText(pager, reader.getString(R.string.reader_last_page)));
    }

    // C6: each reader opens on today's week of its downloaded quarter and pages through to the
    // end-of-quarter note.
    @Test
    public void primaryOpensOnItsWeekAndPagesToTheLast() {
        assertWalks(openReader(2910, PrimaryLesson.class), 8);
    }

    @Test
    public void powerPointOpensOnItsWeekAndPagesToTheLast() {
        assertWalks(openReader(3120, PowerLesson.class), 8);
    }

    @Test
    public void beginnerOpensOnItsWeekAndPagesToTheLast() {
        assertWalks(openReader(2560, BeginnerLesson2.class), 3);
    }

    @Test
    public void inverseOpensOnItsWeekAndPagesToTheLast() {
        assertWalks(openReader(2420, InverseLesson.class), 8);
    }

    /** Search menu item -> "Somo 3" -> one matching row -> tap -> the pager on week 3's first page. */
    private static void assertSearchOpensWeek(Activity reader, int searchItem, int pagesPerWeek) {
        shadowOf(reader).clickMenuItem(searchItem);
        idle();
        ((EditText) reader.findViewById(R.id.search_input)).setText("Somo 3");
        idle();
        RecyclerView results = reader.findViewById(R.id.result_list);
        results.measure(0, 0);
        results.layout(0, 0, 1000, 2000);
        assertEquals(1, results.getChildCount());
        assertNotNull(withText(results.getChildAt(0), "Somo 3"));
        results.getChildAt(0).performClick();
        AppDriver.idleFor(400);
        assertEquals(2 * pagesPerWeek + 1, ((ViewPager) reader.findViewById(R.id.viewPager)).getCurrentItem());
    }

    // C7: search in each reader.
    @Test
    public void primarySearchOpensTheWeek() {
        assertSearchOpensWeek(openReader(2910, PrimaryLesson.class), R.id.item_search, 8);
    }

    @Test
    public void powerPointSearchOpensTheWeek() {
        assertSearchOpensWeek(openReader(3120, PowerLesson.class), R.id.lesson_search, 8);
    }

    @Test
    public void beginnerSearchOpensTheWeek() {
        assertSearchOpensWeek(openReader(2560, BeginnerLesson2.class), R.id.menu_action_search_login, 3);
    }

    @Test
    public void inverseSearchOpensTheWeek() {
        assertSearchOpensWeek(openReader(2420, InverseLesson.class), R.id.menu_search, 8);
    }

    // C8: the Inverse reader's info card -> the first page of the shown week (today's week).
    @Test
    public void inverseInfoCardOpensTheWeeksFirstPage() {
        InverseLesson reader = openReader(2420, InverseLesson.class);
        reader.findViewById(R.id.infoCard).performClick();
        AppDriver.idleFor(400);
        int week = (dayOfQuarter(LocalDate.now()) - 1) / 7 + 1;
        assertEquals((week - 1) * 8 + 1, ((ViewPager) reader.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /** Week picker menu item -> the third row ("Somo la 3") -> the pager on week 3's first page. */
    private static void assertWeekPickerMoves(Activity reader, int pickerItem, int pagesPerWeek) {
        shadowOf(reader).clickMenuItem(pickerItem);
        idle();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        RecyclerView weeks = popup.getContentView().findViewById(R.id.popupRecycler);
        weeks.measure(0, 0);
        weeks.layout(0, 0, 1000, 2000);
        weeks.getChildAt(2).performClick();
        AppDriver.idleFor(400);
        assertEquals(2 * pagesPerWeek + 1, ((ViewPager) reader.findViewById(R.id.viewPager)).getCurrentItem());
    }

    // C8: the week picker of each reader.
    @Test
    public void primaryWeekPickerMovesThePager() {
        assertWeekPickerMoves(openReader(2910, PrimaryLesson.class), R.id.select_quarter, 8);
    }

    @Test
    public void powerPointWeekPickerMovesThePager() {
        assertWeekPickerMoves(openReader(3120, PowerLesson.class), R.id.lesson_quarter, 8);
    }

    @Test
    public void beginnerWeekPickerMovesThePager() {
        assertWeekPickerMoves(openReader(2560, BeginnerLesson2.class), R.id.menu_action_goto_login, 3);
    }

    @Test
    public void inverseWeekPickerMovesThePager() {
        assertWeekPickerMoves(openReader(2420, InverseLesson.class), R.id.titles, 8);
    }

    /** The week's Bible texts of the quarter, one row a week, shown in the fragment's view. */
    private static void assertBibleTexts(androidx.fragment.app.Fragment texts) {
        assertNotNull(texts);
        RecyclerView list = texts.requireView().findViewById(R.id.content_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals(13, list.getAdapter().getItemCount());
        assertNotNull(withText(list, "Mstari wa somo 1"));
        assertNotNull(withText(list, "Mstari wa somo 3"));
    }

    private static <F> F fragment(Activity reader, Class<F> type) {
        return ((androidx.fragment.app.FragmentActivity) reader).getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    // C11: the Beginner reader's floating card -> the Bible story list with each week's text.
    @Test
    public void beginnerBibleTextsOpen() {
        BeginnerLesson2 reader = openReader(2560, BeginnerLesson2.class);
        reader.findViewById(R.id.materialCard).performClick();
        idle();
        assertBibleTexts(fragment(reader, app.lesson2.BibleStoryFragment.class));
    }

    // C11: the Primary reader's floating card -> its menu sheet -> the first option (after the sheet
    // closes) -> the week's Bible texts.
    @Test
    public void primaryBibleTextsOpen() {
        PrimaryLesson reader = openReader(2910, PrimaryLesson.class);
        reader.findViewById(R.id.materialCard).performClick();
        idle();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.colorButton).performClick();
        AppDriver.idleFor(400);
        assertBibleTexts(fragment(reader, app.lessons.DetailFragment.class));
    }

    // C11: the PowerPoint reader's floating card -> its menu sheet -> the first option -> the week's
    // Bible texts.
    @Test
    public void powerPointBibleTextsOpen() {
        PowerLesson reader = openReader(3120, PowerLesson.class);
        reader.findViewById(R.id.materialCard).performClick();
        idle();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.colorButton).performClick();
        AppDriver.idleFor(400);
        assertBibleTexts(fragment(reader, app.lessons.ui.BiblePageFragment.class));
    }

    // C6: the Beginner reader of a quarter kept by month (up to 2024; the seed's quarter 4 of 2024) opens
    // on its first month, the bottom navigation moves to a month's lesson and on to the quarter's cover.
    @Test
    public void beginnerByMonthOpensAndPagesToTheCover() {
        BeginnerLesson reader = openReader(AppDriver.openQuarters(2560), 4, 2024, BeginnerLesson.class);
        View months = reader.findViewById(R.id.nav_beginner);
        assertNotNull(withText(months, "Mwezi 1"));
        reader.findViewById(R.id.navigation_third_month).performClick();
        AppDriver.idleFor(1000);
        assertNotNull(withText(months, "Mwezi 3"));
        assertNotNull(withText(months, "Siku 7 ya somo 3."));
        reader.findViewById(R.id.navigation_fourth_month).performClick();
        AppDriver.idleFor(1000);
        assertNotNull(withText(months, "Robo ya 4 2024 (Lesoni_Awali)"));
    }

    /**
     * The reader's floating card -> its menu sheet -> the third option (the date search) -> the
     * calendar, switched to typing, the Sabbath of week 4 typed (its day of month is above 12), OK ->
     * the pager on that day's page.
     */
    static void assertDateJump(Activity reader) {
        reader.findViewById(R.id.materialCard).performClick();
        idle();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.deviceButton).performClick();
        AppDriver.idleFor(400);
        androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment)
                ((androidx.fragment.app.FragmentActivity) reader).getSupportFragmentManager().findFragmentByTag("datePicker");
        View dialog = picker.requireDialog().getWindow().getDecorView();
        dialog.findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
        idle();
        LocalDate sabbath = AppDriver.seedStart(QUARTER, YEAR).plusWeeks(3);
        EditText field = findEditText(dialog);
        field.setText(sabbath.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")));
        idle();
        dialog.findViewById(com.google.android.material.R.id.confirm_button).performClick();
        AppDriver.idleFor(400);
        assertEquals(3 * 8 + 2, ((ViewPager) reader.findViewById(R.id.viewPager)).getCurrentItem());
        assertToastNames(sabbath);
    }

    /** The toast that the jump posts 300 ms after moving the pager: the day's month name, then its day. */
    private static void assertToastNames(LocalDate day) {
        AppDriver.idleFor(400);
        assertEquals(app.util.ViewUtils.getMonthName(day.getMonthValue()) + ", " + day.getDayOfMonth(),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    static EditText findEditText(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                EditText found = findEditText(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // C8: the date search of the Primary and PowerPoint readers.
    @Test
    public void primaryDateSearchMovesThePager() {
        assertDateJump(openReader(2910, PrimaryLesson.class));
    }

    @Test
    public void powerPointDateSearchMovesThePager() {
        assertDateJump(openReader(3120, PowerLesson.class));
    }

    /** The students' page of a day of the quarter: a cover page, then eight pages a week (the day's page after the week's first). */
    private static int dayPage(int day) {
        return day % 7 == 0 ? day / 7 * 8 : day / 7 * 8 + day % 7 + 1;
    }

    /** Swiped back to the cover, the floating card -> its menu sheet -> the second option ("today") -> today's page. */
    private static void assertTodayJump(Activity reader) {
        ViewPager pager = reader.findViewById(R.id.viewPager);
        pager.setCurrentItem(0, false);
        idle();
        reader.findViewById(R.id.materialCard).performClick();
        idle();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.fontButton).performClick();
        AppDriver.idleFor(400);
        assertEquals(dayPage(dayOfQuarter(LocalDate.now())), pager.getCurrentItem());
        assertToastNames(LocalDate.now());
    }

    // C8: "today" in the Primary and PowerPoint readers.
    @Test
    public void primaryTodayMovesThePager() {
        assertTodayJump(openReader(2910, PrimaryLesson.class));
    }

    @Test
    public void powerPointTodayMovesThePager() {
        assertTodayJump(openReader(3120, PowerLesson.class));
    }

    // C8: the date search and "today" of the Kindergarten and Cornerstone readers (the same sheet).
    @Test
    public void kindergartenDateSearchMovesThePager() {
        assertDateJump(openReader(2780, KindergartenLesson.class));
    }

    @Test
    public void cornerstoneDateSearchMovesThePager() {
        assertDateJump(openReader(3560, CornerStoneLesson.class));
    }

    @Test
    public void kindergartenTodayMovesThePager() {
        assertTodayJump(openReader(2780, KindergartenLesson.class));
    }

    @Test
    public void cornerstoneTodayMovesThePager() {
        assertTodayJump(openReader(3560, CornerStoneLesson.class));
    }

    /** Share on the cover page, whose week has no lesson row, starts nothing and the reader stays. */
    private static void assertCoverSharesNothing(Activity reader, int shareItem) {
        ((ViewPager) reader.findViewById(R.id.viewPager)).setCurrentItem(0, false);
        idle();
        shadowOf(reader).clickMenuItem(shareItem);
        idle();
        assertNull(shadowOf(reader).getNextStartedActivity());
        assertFalse(reader.isFinishing());
    }

    // Share on the cover page of the Inverse, Cornerstone and Kindergarten readers.
    @Test
    public void inverseCoverSharesNothing() {
        assertCoverSharesNothing(openReader(2420, InverseLesson.class), R.id.item_share);
    }

    @Test
    public void cornerstoneCoverSharesNothing() {
        assertCoverSharesNothing(openReader(3560, CornerStoneLesson.class), R.id.comptonShare);
    }

    @Test
    public void kindergartenCoverSharesNothing() {
        assertCoverSharesNothing(openReader(2780, KindergartenLesson.class), R.id.action_share_message);
    }

    @Test
    public void powerPointCoverSharesNothing() {
        assertCoverSharesNothing(openReader(3120, PowerLesson.class), R.id.lesson_share);
    }

    @Test
    public void primaryCoverSharesNothing() {
        assertCoverSharesNothing(openReader(2910, PrimaryLesson.class), R.id.item_share);
    }

    // C11: the Kindergarten reader's sheet -> the first option -> the week's Bible texts.
    @Test
    public void kindergartenBibleTextsOpen() {
        KindergartenLesson reader = openReader(2780, KindergartenLesson.class);
        reader.findViewById(R.id.materialCard).performClick();
        idle();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.colorButton).performClick();
        AppDriver.idleFor(400);
        assertBibleTexts(fragment(reader, app.lesson3.VerseFragment.class));
    }
}
