package com.myApp.mazala.kuakiroho;

import static com.myApp.mazala.kuakiroho.AppDriver.QUARTER;
import static com.myApp.mazala.kuakiroho.AppDriver.YEAR;
import static com.myApp.mazala.kuakiroho.AppDriver.app;
import static com.myApp.mazala.kuakiroho.AppDriver.commentsOfDay;
import static com.myApp.mazala.kuakiroho.AppDriver.dayOfQuarter;
import static com.myApp.mazala.kuakiroho.AppDriver.idleUntil;
import static com.myApp.mazala.kuakiroho.AppDriver.openQuarters;
import static com.myApp.mazala.kuakiroho.AppDriver.openReader;
import static org.junit.Assert.assertEquals;

import com.google.firebase.auth.FirebaseAuth;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Collections;

/**
 * Job C9 (JOBS.md section C), the restore: the adult quarter's download brings the signed-in user's
 * notes back. In its own class (own process): the quarter is downloaded only on its first opening in
 * a process, as the lesson database stays open in the app's statics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp") // a tall screen: the hub lays out all seven category cards
public class AdultNotesRestoreTest {

    // C9: a signed-in user's note, in the Firestore stand-in as another device wrote it, is restored
    // when the quarter is downloaded and shown on its day's page.
    @Test
    public void noteIsRestoredFromTheCloud() {
        LessonActivity hub = openQuarters(2340);
        int today = dayOfQuarter(LocalDate.now());
        boolean[] written = new boolean[1];
        Lesson.getLessonDocumentReference(FirebaseAuth.getInstance().getCurrentUser(), app(), QUARTER, YEAR)
                .set(Collections.singletonMap(String.format("day_%02d", today), "Kutoka kifaa kingine"))
                .addOnSuccessListener(done -> written[0] = true);
        idleUntil(() -> written[0]);
        Lesson reader = openReader(hub, QUARTER, YEAR, Lesson.class);
        assertEquals("Kutoka kifaa kingine", commentsOfDay(reader, today).getText().toString());
    }
}
