package com.myApp.mazala.kuakiroho;

import static com.myApp.mazala.kuakiroho.AppDriver.QUARTER;
import static com.myApp.mazala.kuakiroho.AppDriver.YEAR;
import static com.myApp.mazala.kuakiroho.AppDriver.follow;
import static com.myApp.mazala.kuakiroho.AppDriver.idle;
import static com.myApp.mazala.kuakiroho.AppDriver.openReader;
import static com.myApp.mazala.kuakiroho.AppDriver.withTag;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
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
 * Job C9 for the Cornerstone reader: the notes on a week's first page, whose lesson text the publisher writes
 * (its own class: a quarter is downloaded once in a test process, so the text is published before).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp") // a tall screen: the hub lays out all seven category cards
public class CornerstoneNotesTest {

    @Rule
    public final AppDriver.Fresh fresh = new AppDriver.Fresh();

    private static void publishInsights(int week, String insights) {
        FirebaseFirestore.getInstance().document("Kua Kiroho/Lesoni_UhusianoNaYesu/" + YEAR + "/Quarter " + QUARTER
                + "/data/lesson_0" + week).set(Collections.singletonMap("insights", insights), SetOptions.merge());
        idle();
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

    // Notes stay with their prompts and are shown again, also when a date search has moved the reader to another
    // week. The lesson text may hold a ">" before its first prompt, and prompts on both sides of an image.
    @Test
    public void notesStayWithTheirPrompts() {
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

        reader.finish();
        idle();
        withTag(AppDriver.lastHub.getWindow().getDecorView(), new int[]{QUARTER, YEAR}).performClick();
        idle();
        CornerStoneLesson again = follow(AppDriver.lastHub, CornerStoneLesson.class);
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
