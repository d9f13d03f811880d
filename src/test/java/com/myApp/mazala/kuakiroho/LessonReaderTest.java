package com.myApp.mazala.kuakiroho;

import static com.myApp.mazala.kuakiroho.AppDriver.app;
import static com.myApp.mazala.kuakiroho.AppDriver.follow;
import static com.myApp.mazala.kuakiroho.AppDriver.idle;
import static com.myApp.mazala.kuakiroho.AppDriver.idleUntil;
import static com.myApp.mazala.kuakiroho.AppDriver.launch;
import static com.myApp.mazala.kuakiroho.AppDriver.menu;
import static com.myApp.mazala.kuakiroho.AppDriver.online;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Arrays;

import app.lesson.LessonUtils;

/** Jobs C5-C11 (JOBS.md section C): the lesson readers, reached from the lessons hub; then their rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp") // a tall screen: the hub lays out all seven category cards
public class LessonReaderTest {

    /** The seed gives the current quarter of the current year full content. */
    private static final int YEAR = LocalDate.now().getYear();
    private static final int QUARTER = (LocalDate.now().getMonthValue() - 1) / 3 + 1;
    /** Category codes in the order of the hub's category list (LessonMenuAdapter mode 2, positions 1-7). */
    private static final int[] CATEGORIES = {2560, 2780, 2910, 2340, 3560, 3120, 2420};

    /**
     * Home -> menu "lessons" -> the category's card -> its quarter covers. The user has signed in with
     * Google before (the hub opens quarters only for a signed-in user): the Auth stand-in's own call.
     */
    private static LessonActivity openQuarters(int category) {
        online();
        LauncherActivity home = launch();
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("reader-test", null));
        idle();
        menu(home).findViewById(R.id.subscribedLessons).performClick();
        LessonActivity hub = follow(home, LessonActivity.class);
        View decor = hub.getWindow().getDecorView();
        ((RecyclerView) hub.findViewById(R.id.menus)).scrollToPosition(positionOf(category));
        idle();
        withTag(decor, category).performClick();
        idleUntil(() -> withTag(decor, new int[]{QUARTER, YEAR}) != null);
        return hub;
    }

    private static int positionOf(int category) {
        for (int i = 0; i < CATEGORIES.length; i++) {
            if (CATEGORIES[i] == category) {
                return i;
            }
        }
        throw new IllegalArgumentException("category " + category);
    }

    /** The view under root whose tag equals tag (int[] tags by content), or null. */
    private static View withTag(View root, Object tag) {
        Object own = root.getTag();
        if (own != null && (own.equals(tag)
                || own instanceof int[] && tag instanceof int[] && Arrays.equals((int[]) own, (int[]) tag))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withTag(group.getChildAt(i), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // Rule: the teacher's content is shown only when the teacher's edition of the current quarter was
    // bought (Lesson.isSabbathHours): not without a purchase, not with the students' one. The purchase
    // ids are recorded by the test's own calls (the purchase gate stays in force).
    @Test
    public void teachersEditionGate() {
        openQuarters(2340);
        String quarterId = "0" + QUARTER + YEAR;
        assertFalse(Lesson.isSabbathHours(app()));
        LessonUtils.savePurchaseId(2340, app(), quarterId + ".S");
        assertFalse(Lesson.isSabbathHours(app()));
        LessonUtils.savePurchaseId(2340, app(), quarterId + ".S/" + quarterId + ".T");
        assertTrue(Lesson.isSabbathHours(app()));
        LessonUtils.savePurchaseId(2340, app(), "0" + (QUARTER % 4 + 1) + YEAR + ".T");
        assertFalse(Lesson.isSabbathHours(app()));
    }
}
