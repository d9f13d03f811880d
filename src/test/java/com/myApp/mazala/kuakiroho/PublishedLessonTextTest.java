package com.myApp.mazala.kuakiroho;

import static com.myApp.mazala.kuakiroho.AppDriver.QUARTER;
import static com.myApp.mazala.kuakiroho.AppDriver.YEAR;
import static com.myApp.mazala.kuakiroho.AppDriver.idle;
import static com.myApp.mazala.kuakiroho.AppDriver.openReader;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.LessonCornerstone.CornerStoneLesson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.lesson.ui2.CornerstoneFragment;

/**
 * Jobs C6 and C9 on lesson texts as the publisher writes them, with note prompts (its own class: a quarter is
 * downloaded once in a test process, so each test publishes its text before it opens its category).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp") // a tall screen: the hub lays out all seven category cards
public class PublishedLessonTextTest {

    @Rule
    public final AppDriver.Fresh fresh = new AppDriver.Fresh();

    private static void publish(String category, String document, String field, String text) {
        FirebaseFirestore.getInstance().document("Kua Kiroho/" + category + "/" + YEAR + "/Quarter " + QUARTER
                + "/data/" + document).set(Collections.singletonMap(field, text), SetOptions.merge());
        idle();
    }

    private static void publishInsights(int week, String insights) {
        publish("Lesoni_UhusianoNaYesu", "lesson_0" + week, "insights", insights);
    }

    /** The note fields of the week's first page at this pager position, in their order on the page. */
    private static List<EditText> noteFields(CornerStoneLesson reader, int position) {
        CornerstoneFragment page = reader.getSupportFragmentManager().getFragments().stream()
                .filter(CornerstoneFragment.class::isInstance).map(CornerstoneFragment.class::cast)
                .filter(shown -> shown.requireArguments().getInt("position") == position).findFirst().orElseThrow();
        RecyclerView list = page.requireView().findViewById(R.id.recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1000, 20000);
        List<EditText> fields = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            EditText field = ChildrenReaderTest.findEditText(list.getChildAt(i));
            if (field != null) fields.add(field);
        }
        return fields;
    }

    private static void type(EditText field, String note) {
        field.requestFocus();
        field.setText(note);
        field.clearFocus();
        idle();
    }

    /** A shown text view under root whose text holds this part, or null. */
    private static TextView withPart(View root, String part) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(part)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withPart(((ViewGroup) root).getChildAt(i), part);
            if (found != null) return found;
        }
        return null;
    }

    // The adult reader: a day's text with a ">" before its prompt shows its text and the prompt's note field.
    @Test
    public void adultDayTextWithAGreaterThanSignShowsItsPrompt() {
        publish("Lesoni", "day_02", "oKey2", "Kumbuka: 5 > 3. <Andika jibu lako>"); // a Sunday: its lesson text
        Lesson reader = openReader(2340, Lesson.class);
        ViewPager pager = reader.findViewById(R.id.viewPager);
        pager.setCurrentItem(AppDriver.adultPage(2), false);
        idle();
        assertNotNull(withPart(pager, "Kumbuka: 5 > 3."));
        assertNotNull(withPart(pager, "Andika jibu lako"));
    }

    // Notes stay with their prompts and are shown again, also when a date search has moved the reader to another
    // week. The lesson text may hold a ">" before its first prompt, and prompts on both sides of an image.
    @Test
    public void cornerstoneNotesStayWithTheirPrompts() {
        publishInsights(1, "Kumbuka: 5 > 3. <Swali la kwanza> Kati <image> Baadaye <Swali la pili>");
        publishInsights(4, "Fikiri tena <Andika jibu la wiki 4>");
        CornerStoneLesson reader = openReader(3560, CornerStoneLesson.class);
        ViewPager pager = reader.findViewById(R.id.viewPager);
        pager.setCurrentItem(1, false);
        idle();
        type(noteFields(reader, 1).get(1), "Jibu la pili");
        ChildrenReaderTest.assertDateJump(reader); // to week 4's second page
        pager.setCurrentItem(25, false); // swiped back to the week's first page
        idle();
        type(noteFields(reader, 25).get(0), "Jibu la wiki 4");

        CornerStoneLesson again = AppDriver.reopen(reader, CornerStoneLesson.class);
        pager = again.findViewById(R.id.viewPager);
        pager.setCurrentItem(1, false);
        idle();
        List<EditText> week1 = noteFields(again, 1);
        assertEquals(2, week1.size());
        assertEquals("", week1.get(0).getText().toString());
        assertEquals("Jibu la pili", week1.get(1).getText().toString());
        pager.setCurrentItem(25, false);
        idle();
        assertEquals("Jibu la wiki 4", noteFields(again, 25).get(0).getText().toString());
    }
}
