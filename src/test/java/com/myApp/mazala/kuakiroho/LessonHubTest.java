package com.myApp.mazala.kuakiroho;

import static com.myApp.mazala.kuakiroho.AppDriver.current;
import static com.myApp.mazala.kuakiroho.AppDriver.next;
import static com.myApp.mazala.kuakiroho.AppDriver.previous;
import static com.myApp.mazala.kuakiroho.AppDriver.seedStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;
import com.myApp.mazala.kuakiroho.LessonBeginner.BeginnerLesson2;
import com.myApp.mazala.kuakiroho.LessonCornerstone.CornerStoneLesson;
import com.myApp.mazala.kuakiroho.LessonInverse.InverseLesson;
import com.myApp.mazala.kuakiroho.LessonKindergarten.KindergartenLesson;
import com.myApp.mazala.kuakiroho.LessonPowerPoint.PowerLesson;
import com.myApp.mazala.kuakiroho.LessonPrimary.PrimaryLesson;
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.lesson.LessonUtils;

/**
 * Jobs C1-C4 (JOBS.md section C), from the launcher's main menu lessons entry (MenuClickListener 7 ->
 * LessonActivity), on the stand-ins' seed: every category has the quarters of this year and the first
 * of next year; the quarters before, at and after the current one have lesson content.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LessonHubTest {

    private static final int[] CATEGORIES = {2340, 2420, 2560, 2780, 2910, 3120, 3560};

    @Before
    public void signedOut() {
        FirebaseAuth.getInstance().signOut();
        AppDriver.online();
    }

    // C1: seven category cards, each with its own icon; a tap shows that category's quarters.
    @Test
    public void hubShowsSevenCategoriesWithTheirIconsAndOpensOne() {
        LessonActivity hub = openHub();
        Set<Integer> categories = new HashSet<>();
        Set<Integer> iconColours = new HashSet<>();
        RecyclerView menus = hub.findViewById(R.id.menus);
        for (int i = 0; i < menus.getAdapter().getItemCount(); i++) {
            View card = cardAt(menus, i);
            categories.add((Integer) card.getTag());
            Bitmap icon = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.lessonMenuIcon)).getDrawable()).getBitmap();
            iconColours.add(icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
        }
        assertEquals(Set.of(2340, 2420, 2560, 2780, 2910, 3120, 3560), categories);
        assertEquals(7, iconColours.size());

        openCategory(hub, 2910);
        assertEquals("Lesoni za Msingi", text(hub, R.id.lesson_title_text));
        assertNotNull(quarterRow(hub, current()[0], current()[1]));
    }

    // C2: the quarters newest first with their names, titles and covers; the cover is kept and shown
    // again from the saved file.
    @Test
    public void quartersNewestFirstWithTitleAndSavedCover() {
        LessonActivity hub = openHub();
        openCategory(hub, 2780);
        RecyclerView list = hub.findViewById(R.id.menus);
        List<int[]> order = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppDriver.idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (row.getTag() instanceof int[]) {
                order.add((int[]) row.getTag());
            }
        }
        for (int i = 1; i < order.size(); i++) {
            int before = order.get(i - 1)[1] * 10 + order.get(i - 1)[0];
            int after = order.get(i)[1] * 10 + order.get(i)[0];
            assertTrue("newest first", before > after);
        }
        int[] current = current();
        View row = quarterRow(hub, current[0], current[1]);
        AppDriver.idleUntil(() -> LessonUtils.getCoverImageFile(hub, 2780, current[0], current[1]).length() > 0);
        row = quarterRow(hub, current[0], current[1]);
        assertEquals("Robo ya " + current[0] + " " + current[1] + " (Lesoni_Chekechea)", ((TextView) row.findViewById(R.id.quarterDateText)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.coverImage)).getDrawable());

        File cover = LessonUtils.getCoverImageFile(hub, 2780, current[0], current[1]);
        long saved = cover.lastModified();
        hub.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idle();
        openCategory(hub, 2780);
        row = quarterRow(hub, current[0], current[1]);
        assertEquals(saved, cover.lastModified());
        assertNotNull(((ImageView) row.findViewById(R.id.coverImage)).getDrawable());
    }

    // C3: a signed-out user is sent to sign in (code 105); signed in, the quarter opens.
    @Test
    public void quarterOpensOnlyForASignedInUser() {
        LessonActivity hub = openHub();
        openCategory(hub, 3120);
        int[] past = previous(current());
        quarterRow(hub, past[0], past[1]).performClick();
        AppDriver.idle();
        AppDriver.assertStarted(hub, LoginActivity.class);

        signIn();
        download(hub, past, 3120);
        quarterRow(hub, past[0], past[1]).performClick();
        AppDriver.idle();
        AppDriver.assertStarted(hub, PowerLesson.class);
    }

    // C4: a quarter with no stored rows opens the download screen, which shows progress and ends on
    // its success message with the rows in the category's database and the images under filesDir; then
    // the quarter's reader opens. A quarter the seed lacks ends on the app's failure message.
    @Test
    public void downloadStoresTheQuarterAndItsReaderOpens() {
        LessonActivity hub = openHub();
        signIn();
        openCategory(hub, 2910);
        int[] past = previous(current());
        download(hub, past, 2910);
        assertEquals(weeks(hub, 2910, past), rows(2910, past));
        assertTrue(new File(hub.getFilesDir(), "Lesson_Primary/" + past[1] + "/Quarter" + past[0] + "/lesson_01/image_01.png").length() > 0);
        quarterRow(hub, past[0], past[1]).performClick();
        AppDriver.idle();
        AppDriver.assertStarted(hub, PrimaryLesson.class);

        int[] old = {past[0], past[1] - 2};
        quarterRow(hub, old[0], old[1]).performClick();
        AppDriver.idle();
        AppDriver.idleUntil(() -> !text(hub, R.id.download_status_text).isEmpty());
        assertTrue(text(hub, R.id.download_status_text).startsWith("Robo ya " + old[0] + " ya lesoni haikuweza kupakuliwa."));
    }

    // The gate (C3), for a signed-in user: the current and the past quarter open; the upcoming one opens
    // only when the category's purchase id holds it, else the purchase sync (108) runs and the purchase
    // offer (15) shows.
    @Test
    public void gateOpensCurrentAndPastAndOnlyABoughtUpcomingQuarter() {
        LessonActivity hub = openHub();
        signIn();
        openCategory(hub, 3560);
        int[] current = current();
        int[] past = previous(current);
        int[] upcoming = next(current);
        download(hub, past, 3560);
        quarterRow(hub, past[0], past[1]).performClick();
        AppDriver.idle();
        AppDriver.assertStarted(hub, CornerStoneLesson.class);

        // The hub lists a quarter not yet begun once it has found it published: from the current quarter's first
        // Sabbath on, at the category's next opening.
        hub.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idle();
        openCategory(hub, 3560);
        download(hub, upcoming, 3560);
        quarterRow(hub, upcoming[0], upcoming[1]).performClick();
        AppDriver.idle();
        AppDriver.idleUntil(() -> hub.findViewById(R.id.inline_quarterText_textView) != null);
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertTrue(AppDriver.prefs("lessonData").getBoolean("purchaseSync", false));

        // Behind the purchase gate: a payment push for one quarter from the next one on buys it.
        AppDriver.receivePayment("C", "1", true);
        quarterRow(hub, upcoming[0], upcoming[1]).performClick();
        AppDriver.idle();
        AppDriver.assertStarted(hub, CornerStoneLesson.class);
    }

    // Quarter dates and weeks the hub keeps for each quarter, and the current quarter it computes.
    @Test
    public void quarterDatesAndWeekCounts() {
        LessonActivity hub = openHub();
        openCategory(hub, 2560);
        int[] current = current();
        quarterRow(hub, current[0], current[1]);
        AppDriver.idleUntil(() -> LessonUtils.getQuarterWeeks(hub, 2560, current[0], current[1]) != null);
        LocalDate start = seedStart(current[0], current[1]);
        assertEquals(swahili(start), LessonUtils.getQuarterStartDate(hub, 2560, current[0], current[1]));
        assertEquals(String.valueOf(seedWeeks(current[0], current[1])), LessonUtils.getQuarterWeeks(hub, 2560, current[0], current[1]));
        assertEquals(current[0], LessonUtils.getCurrentQuarterIndex(hub, 2560));
    }

    // Download completion, counted per category: each category's current quarter ends in the category's
    // rows (a day a row for adults, a week a row for the others) and then opens its reader.
    @Test
    public void downloadCompletesForEveryCategory() {
        LessonActivity hub = openHub();
        signIn();
        int[] current = current();
        Class<?>[] readers = {Lesson.class, InverseLesson.class, BeginnerLesson2.class, KindergartenLesson.class,
                PrimaryLesson.class, PowerLesson.class, CornerStoneLesson.class};
        for (int i = 0; i < CATEGORIES.length; i++) {
            int category = CATEGORIES[i];
            openCategory(hub, category);
            download(hub, current, category);
            int weeks = weeks(hub, category, current);
            assertEquals("rows of " + category, category == 2340 ? weeks * 7 : weeks, rows(category, current));
            quarterRow(hub, current[0], current[1]).performClick();
            AppDriver.idle();
            AppDriver.assertStarted(hub, readers[i]);
            hub.getOnBackPressedDispatcher().onBackPressed();
            AppDriver.idle();
        }
    }

    private static LessonActivity openHub() {
        LauncherActivity launcher = AppDriver.launch();
        AppDriver.menu(launcher).findViewById(R.id.subscribedLessons).performClick();
        AppDriver.idle();
        LessonActivity hub = AppDriver.follow(launcher, LessonActivity.class);
        AppDriver.shown(hub);
        return hub;
    }

    /** Behind the sign-in gate: the test's own call signs a Google user in with the Auth stand-in. */
    private static void signIn() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("hub-test", null));
        AppDriver.idle();
    }

    private static View cardAt(RecyclerView menus, int position) {
        menus.scrollToPosition(position);
        AppDriver.idle();
        return menus.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.lessonMenuCard);
    }

    private static void openCategory(LessonActivity hub, int category) {
        RecyclerView menus = hub.findViewById(R.id.menus);
        for (int i = 0; i < menus.getAdapter().getItemCount(); i++) {
            View card = cardAt(menus, i);
            if (Integer.valueOf(category).equals(card.getTag())) {
                card.performClick();
                AppDriver.idleFor(1000);
                return;
            }
        }
        fail("no card for " + category);
    }

    /** The quarter's row in the shown quarter list, once the list holds it. */
    private static View quarterRow(LessonActivity hub, int quarter, int year) {
        View[] found = new View[1];
        AppDriver.idleUntil(() -> {
            RecyclerView list = hub.findViewById(R.id.menus);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                AppDriver.idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && holder.itemView.getTag() instanceof int[]) {
                    int[] tag = (int[]) holder.itemView.getTag();
                    if (tag[0] == quarter && tag[1] == year) {
                        found[0] = holder.itemView;
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps the quarter (signed in, no rows yet): the download screen opens and ends on success. */
    private static void download(LessonActivity hub, int[] quarter, int category) {
        quarterRow(hub, quarter[0], quarter[1]).performClick();
        AppDriver.idle();
        assertNotNull("download screen (started " + shadowOf(hub).peekNextStartedActivity() + ")", hub.getSupportFragmentManager().findFragmentByTag("downloadSession"));
        List<String> percents = new ArrayList<>();
        AppDriver.idleUntil(() -> {
            AppDriver.idleFor(200);
            percents.add(text(hub, R.id.download_percent_text));
            return !text(hub, R.id.download_status_text).isEmpty();
        });
        assertTrue("progress shown " + percents, percents.stream().anyMatch(p -> !p.equals("0 %")));
        assertEquals("100 %", text(hub, R.id.download_percent_text));
        assertFalse(text(hub, R.id.download_status_text).startsWith("Kuna hitilafu"));
        assertTrue(text(hub, R.id.download_status_text).contains("tayari"));
        hub.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idle();
        assertNull(hub.getSupportFragmentManager().findFragmentByTag("downloadSession"));
    }

    private static int rows(int category, int[] quarter) {
        String table = LessonUtils.getQuarterTableName(quarter[0], quarter[1]);
        try (Cursor cursor = LessonActivity.lessonViewModel.getWritableDatabase2(AppDriver.app()).query(table, null, null, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    private static int weeks(Activity hub, int category, int[] quarter) {
        return Integer.parseInt(LessonUtils.getQuarterWeeks(hub, category, quarter[0], quarter[1]));
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    private static int seedWeeks(int quarter, int year) {
        int[] next = next(new int[] {quarter, year});
        return (int) (seedStart(next[0], next[1]).toEpochDay() - seedStart(quarter, year).toEpochDay()) / 7;
    }

    private static String swahili(LocalDate date) {
        String[] months = {"Januari", "Februari", "Machi", "Aprili", "Mei", "Juni", "Julai", "Agosti",
                "Septemba", "Oktoba", "Novemba", "Desemba"};
        return months[date.getMonthValue() - 1] + ", " + date.getDayOfMonth() + ", " + date.getYear();
    }
}
