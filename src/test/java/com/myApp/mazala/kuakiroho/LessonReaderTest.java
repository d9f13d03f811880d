package com.myApp.mazala.kuakiroho;

import static com.myApp.mazala.kuakiroho.AppDriver.QUARTER;
import static com.myApp.mazala.kuakiroho.AppDriver.YEAR;
import static com.myApp.mazala.kuakiroho.AppDriver.adultPage;
import static com.myApp.mazala.kuakiroho.AppDriver.app;
import static com.myApp.mazala.kuakiroho.AppDriver.commentsOfDay;
import static com.myApp.mazala.kuakiroho.AppDriver.dayOfQuarter;
import static com.myApp.mazala.kuakiroho.AppDriver.idle;
import static com.myApp.mazala.kuakiroho.AppDriver.idleUntil;
import static com.myApp.mazala.kuakiroho.AppDriver.openQuarters;
import static com.myApp.mazala.kuakiroho.AppDriver.openReader;
import static com.myApp.mazala.kuakiroho.AppDriver.reopen;
import static com.myApp.mazala.kuakiroho.AppDriver.withText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.auth.FirebaseAuth;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.LessonCornerstone.CornerStoneLesson;
import com.myApp.mazala.kuakiroho.LessonKindergarten.KindergartenLesson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import app.lesson.LessonUtils;

/** Jobs C5-C11 (JOBS.md section C): the lesson readers, reached from the lessons hub; then their rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp") // a tall screen: the hub lays out all seven category cards
public class LessonReaderTest {

    // C6: a children's reader opens on today's week of the downloaded quarter (a cover page, then 8
    // pages a week) and pages through to its last page, the end-of-quarter note.
    @Test
    public void childrensReadersOpenOnTheirWeekAndPageToTheLast() {
        assertReaderWalks(2780, KindergartenLesson.class);
        assertReaderWalks(3560, CornerStoneLesson.class);
    }

    private static void assertReaderWalks(int category, Class<? extends Activity> readerClass) {
        Activity reader = openReader(category, readerClass);
        ViewPager pager = reader.findViewById(R.id.viewPager);
        assertEquals((dayOfQuarter(LocalDate.now()) - 1) / 7 + 1, (pager.getCurrentItem() - 1) / 8 + 1);
        int pages = pager.getAdapter().getCount();
        assertEquals(13 * 8 + 2, pages);
        pager.setCurrentItem(pages - 1, false);
        idle();
        assertNotNull(withText(pager, reader.getString(R.string.reader_last_page)));
        reader.finish();
        idle();
    }

    // C7: in the Kindergarten reader, search -> a week's title -> the one matching row -> tap -> the
    // pager on that week's first page.
    @Test
    public void searchFindsAWeekAndOpensIt() {
        KindergartenLesson reader = openReader(2780, KindergartenLesson.class);
        idleUntil(() -> KindergartenLesson.viewModel.savedState.get("contentTitles") != null);
        shadowOf(reader).clickMenuItem(R.id.action_search_lesson);
        idle();
        ((EditText) reader.findViewById(R.id.search_input)).setText("Somo 3");
        idle();
        RecyclerView results = reader.findViewById(R.id.result_list);
        assertEquals(1, results.getChildCount());
        TextView title = results.getChildAt(0).findViewById(R.id.sectionHeaderText);
        assertEquals("Somo 3", title.getText().toString());
        results.getChildAt(0).performClick();
        idle();
        ViewPager pager = reader.findViewById(R.id.viewPager);
        assertEquals(2 * 8 + 1, pager.getCurrentItem());
    }

    // Rule: the teacher's content is shown only when the teacher's edition of the current quarter was
    // bought (Lesson.isSabbathHours): not without a purchase, not with the students' one. The purchase
    // ids are recorded by the test's own calls (the purchase gate stays in force).
    @Test
    public void teachersEditionGate() {
        openQuarters(2340);
        idleUntil(() -> LessonUtils.getQuarterStartDate(app(), 2340, QUARTER, YEAR) != null); // its row's data kept
        String quarterId = "0" + QUARTER + YEAR;
        assertFalse(Lesson.isSabbathHours(app()));
        LessonUtils.savePurchaseId(2340, app(), quarterId + ".S");
        assertFalse(Lesson.isSabbathHours(app()));
        LessonUtils.savePurchaseId(2340, app(), quarterId + ".S/" + quarterId + ".T");
        assertTrue(Lesson.isSabbathHours(app()));
        LessonUtils.savePurchaseId(2340, app(), "0" + (QUARTER % 4 + 1) + YEAR + ".T");
        assertFalse(Lesson.isSabbathHours(app()));
    }

    // C5: the adult quarter, downloaded through the hub, opens on today's page; swiping back shows the
    // week's Sabbath page and on shows the week's inside story.
    @Test
    public void adultReaderOpensOnTodaysPage() {
        Lesson reader = openReader(2340, Lesson.class);
        ViewPager pager = reader.findViewById(R.id.viewPager);
        int today = dayOfQuarter(LocalDate.now());
        assertEquals(adultPage(today), pager.getCurrentItem());
        assertNotNull(withText(pager, "Sehemu 1 ya siku " + today + "."));
        int sabbath = today - (today - 1) % 7;
        pager.setCurrentItem(adultPage(sabbath), false);
        idle();
        assertNotNull(withText(pager, "Sehemu 1 ya siku " + sabbath + "."));
        int week = (today - 1) / 7 + 1;
        pager.setCurrentItem(adultPage(sabbath + 6) + 1, false);
        idle();
        assertNotNull(withText(pager, "Hadithi ya wiki " + week));
        pager.setCurrentItem(0, false);
        idle();
        assertNotNull(withText(pager, "Robo ya " + QUARTER + " " + YEAR + " (Lesoni)"));
    }

    // C5: a past quarter, downloaded through the hub, opens on its cover (the quarter's title) and pages on to
    // its first day.
    @Test
    public void adultPastQuarterOpensOnItsCover() {
        int[] past = AppDriver.previous(AppDriver.current());
        Lesson reader = openReader(openQuarters(2340), past[0], past[1], Lesson.class);
        ViewPager pager = reader.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(withText(pager, "Robo ya " + past[0] + " " + past[1] + " (Lesoni)"));
        pager.setCurrentItem(adultPage(1), false);
        idle();
        assertNotNull(withText(pager, "Sehemu 1 ya siku 1."));
    }

    // C10: share on today's page -> a chooser whose text is the page's text and the store link.
    @Test
    public void shareTodaysLesson() {
        Lesson reader = openReader(2340, Lesson.class);
        int today = dayOfQuarter(LocalDate.now());
        shadowOf(reader).clickMenuItem(R.id.share_item);
        idle();
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Sehemu 2 ya siku " + today + "."));
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=" + reader.getPackageName()));
        // The cover page has no lesson text: share there starts nothing and the reader stays.
        ((ViewPager) reader.findViewById(R.id.viewPager)).setCurrentItem(0, false);
        idle();
        shadowOf(reader).clickMenuItem(R.id.share_item);
        idle();
        assertNull(shadowOf(reader).getNextStartedActivity());
        assertFalse(reader.isFinishing());
    }

    // Rules: the page index of a date in the students' adult reader: the quarter's first day, a
    // Sabbath (after the first week's inside story), the last day, and a day outside the quarter (0).
    @Test
    public void adultPageIndexForDate() {
        openReader(2340, Lesson.class);
        LocalDate first = AppDriver.seedStart(QUARTER, YEAR);
        int weeks = Integer.parseInt(LessonUtils.getQuarterWeeks(app(), 2340, QUARTER, YEAR));
        assertEquals(1, pageFor(first));
        assertEquals(9, pageFor(first.plusDays(7)));
        assertEquals(adultPage(weeks * 7), pageFor(first.plusDays(weeks * 7 - 1)));
        assertEquals(0, pageFor(first.plusDays(weeks * 7)));
    }

    private static int pageFor(LocalDate date) {
        return Lesson.getPageIndexForDate(app(), QUARTER, YEAR, true, date.getMonthValue(), date.getDayOfMonth(), date.getYear());
    }

    // C8: the week picker of the options menu -> a week ("Somo la 3") -> the pager on that week's Sabbath.
    @Test
    public void weekPickerMovesThePager() {
        Lesson reader = openReader(2340, Lesson.class);
        shadowOf(reader).clickMenuItem(R.id.month_picker_item);
        idle();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        RecyclerView weeks = popup.getContentView().findViewById(R.id.month_recyclerView);
        weeks.measure(0, 0);
        weeks.layout(0, 0, 1000, 2000);
        weeks.getChildAt(2).performClick();
        AppDriver.idleFor(400);
        assertEquals(adultPage(2 * 7 + 1), ((ViewPager) reader.findViewById(R.id.viewPager)).getCurrentItem());
    }

    // C9: a note typed in today's comment field is kept when the field loses focus and is shown again
    // when the reader is opened once more from the hub.
    @Test
    public void noteIsKeptAndShownAgain() {
        Lesson reader = openReader(2340, Lesson.class);
        int today = dayOfQuarter(LocalDate.now());
        EditText field = commentsOfDay(reader, today);
        field.requestFocus();
        field.setText("Nakumbuka somo hili");
        field.clearFocus();
        idle();
        Lesson again = reopen(reader);
        assertEquals("Nakumbuka somo hili", commentsOfDay(again, today).getText().toString());
        // The user signed in (openQuarters): the note is also written to the Firestore stand-in.
        Object[] cloud = new Object[1];
        Lesson.getLessonDocumentReference(FirebaseAuth.getInstance().getCurrentUser(), app(), QUARTER, YEAR)
                .get().addOnSuccessListener(snapshot -> cloud[0] = snapshot.getData());
        idleUntil(() -> cloud[0] != null);
        assertTrue(String.valueOf(cloud[0]), ((java.util.Map<?, ?>) cloud[0]).containsValue("Nakumbuka somo hili"));
    }

    // C11: the week's Bible reading on today's page -> tap -> the reading opens with its verses.
    @Test
    public void weeksBibleTextOpens() {
        Lesson reader = openReader(2340, Lesson.class);
        int today = dayOfQuarter(LocalDate.now());
        ViewGroup pager = reader.findViewById(R.id.viewPager);
        View reading = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (withText(pager.getChildAt(i), "Sehemu 1 ya siku " + today + ".") != null) {
                reading = (View) pager.getChildAt(i).findViewById(R.id.verse_text).getParent();
            }
        }
        reading.performClick();
        idle();
        androidx.fragment.app.Fragment verses = reader.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.bible.ui.ChapterTabsFragment).findFirst().orElse(null);
        assertNotNull(verses);
        // The seed's reading of the week is "Mwanzo <week>:1": its tab and its verse text.
        String reference = "Mwanzo " + ((today - 1) / 7 + 1) + ":1";
        assertNotNull(withText(verses.getView(), reference));
        assertNotNull(withText(verses.getView(), "Fungu la kwanza la Mwanzo sura " + ((today - 1) / 7 + 1) + "."));
    }
}
