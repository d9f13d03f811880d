/*
 * Tests the home screen's timing rules by seeding SharedPreferences ("appRater", "versionUpdater",
 * "Settings") and the remote Firestore document, then launching LauncherActivity and reading back
 * stored counts, dialogs and popups. Stored times are built with hoursAgo so each threshold falls
 * exactly on, or one minute short of, its boundary. The update tests depend on an order of calls:
 * launchAndSettle first lets the launch's threads store the remote version, then runUpdateCheck
 * ends the splash and waits for the check's thread. So a newer version is marked on one start and
 * prompted only on the next. The contact-hour tests call the static hour checks directly after
 * setLocalTime has moved the zone.
 */
package com.myApp.mazala.kuakiroho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.myApp.mazala.kuakiroho.AppDriver.*;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.DayOfWeek;
import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.ui.LessonFeaturesPopup;
import app.ui.MainFragment;

/**
 * The rules the home-screen jobs rest on, each test one branch of them: the rate prompt
 * (LauncherActivity.onCreate, prefs "appRater", AppRaterDialogFragment / RateDialogListener), the
 * update check (Configurations/KuaKiroho.versionCode against the installed versionCode 1:
 * DeferredTask 0 / ResultHandler 0 mark it, StartupTask 1 / ResultHandler 1 store it,
 * LauncherActivity.checkForAppUpdates and LaunchTracker 0 prompt, LaunchDismissClickListener 0 is
 * its "Later"), and the contact hours
 * (MainFragment.isWithinOpenHours / isCallTime, LauncherActivity.isSabbathHours). The theme-mode
 * mapping is AppTest's. The app's classes read the real clock (they are not instrumented), so
 * stored times are set relative to System.currentTimeMillis(), and local times by moving the
 * default time zone.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    /**
     * The baseline for the update tests: a remote versionCode of INSTALLED_VERSION + 1 counts as
     * newer, and an equal one does not.
     */
    private static final int INSTALLED_VERSION = 1; // android:versionCode of the manifest
    @Rule
    public final Fresh fresh = new Fresh();

    // ---- rate prompt: from the 3rd launch, 48 h after the first, until "dontShowAgain" ----

    @Test
    public void firstLaunchStartsTheCountAndDoesNotAsk() {
        // Taken before the launch so the stored first-launch time can be bounded on both sides;
        // that proves the launch wrote the current time and not the default 0.
        long before = System.currentTimeMillis();
        LauncherActivity activity = launch();
        assertNull(rateDialogFragment(activity));
        assertEquals(1, prefs("appRater").getLong("launchCount", 0));
        long first = prefs("appRater").getLong("dateFirstLaunch", 0);
        assertTrue(first >= before && first <= System.currentTimeMillis());
    }

    @Test
    public void secondLaunchDoesNotAskEvenLongAfterTheFirst() {
        // 72 hours is far past 48, so only the count can block the prompt: stored 1 becomes 2,
        // still short of 3.
        long first = hoursAgo(72);
        // commit() writes synchronously, so the values are in place before the launch reads them.
        prefs("appRater").edit().putLong("launchCount", 1).putLong("dateFirstLaunch", first).commit();
        LauncherActivity activity = launch();
        assertNull(rateDialogFragment(activity));
        assertEquals(2, prefs("appRater").getLong("launchCount", 0));
        assertEquals(first, prefs("appRater").getLong("dateFirstLaunch", 0)); // a stored first launch stays
    }

    @Test
    public void thirdLaunchOneMinuteBefore48HoursDoesNotAsk() {
        // The count reaches 3 on this launch, but only 47 h 59 min have passed, so the time rule
        // alone keeps the prompt away.
        prefs("appRater").edit().putLong("launchCount", 2)
                .putLong("dateFirstLaunch", hoursAgo(48) + Duration.ofMinutes(1).toMillis()).commit();
        LauncherActivity activity = launch();
        assertNull(rateDialogFragment(activity));
        assertEquals(3, prefs("appRater").getLong("launchCount", 0));
    }

    @Test
    public void thirdLaunchAt48HoursAsksAndLaterRestartsTheCount() {
        // A few milliseconds more than 48 hours pass before the launch reads this, so an elapsed
        // time of 48 hours is shown to be enough.
        prefs("appRater").edit().putLong("launchCount", 2).putLong("dateFirstLaunch", hoursAgo(48)).commit();
        LauncherActivity activity = launch();
        AlertDialog dialog = rateDialog(activity);

        // Taken before the click so the restarted dateFirstLaunch can be shown to hold a fresh
        // time.
        long before = System.currentTimeMillis();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // "Later"
        idle();
        assertFalse(dialog.isShowing());
        // The default of -1 tells a stored 0 apart from a missing key.
        assertEquals(0, prefs("appRater").getLong("launchCount", -1));
        assertTrue(prefs("appRater").getLong("dateFirstLaunch", 0) >= before);
        assertFalse(prefs("appRater").getBoolean("dontShowAgain", false));
        // "Later" only closes the prompt; nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // the next launch is the first of a new count
        assertNull(rateDialogFragment(launch()));
        // After "Later" the count was 0, so this launch makes it 1, which is below 3, and no
        // prompt appears.
        assertEquals(1, prefs("appRater").getLong("launchCount", 0));
    }

    @Test
    public void rateStopsTheCountAndTheAsking() {
        prefs("appRater").edit().putLong("launchCount", 2).putLong("dateFirstLaunch", hoursAgo(48)).commit();
        LauncherActivity activity = launch();
        // The positive button both sets dontShowAgain and opens the store page checked below.
        rateDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // "Rate"
        idle();
        assertTrue(prefs("appRater").getBoolean("dontShowAgain", false));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));

        // never again, and the count no longer moves
        assertNull(rateDialogFragment(launch()));
        // The count stays at 3 rather than 4, so once dontShowAgain is set a launch no longer
        // increments it.
        assertEquals(3, prefs("appRater").getLong("launchCount", 0));
    }

    @Test
    public void aRecreatedScreenIsNoNewLaunchAndKeepsOnePrompt() {
        // 72 hours easily meets the time rule, so the third launch asks.
        prefs("appRater").edit().putLong("launchCount", 2).putLong("dateFirstLaunch", hoursAgo(72)).commit();
        ActivityController<LauncherActivity> controller = launchController();
        // rateDialog fails the test if no showing prompt is found.
        rateDialog(controller.get()); // 3rd launch: asks
        controller.recreate(); // the device turned: the same launch
        idle();
        // Still 3: recreating the activity was not counted as a launch.
        assertEquals(3, prefs("appRater").getLong("launchCount", 0));
        // Counting the fragments tagged "DialogRate" shows that the recreated screen restored the
        // one prompt and did not add a second.
        int prompts = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if ("DialogRate".equals(fragment.getTag())) prompts++;
        }
        assertEquals(1, prompts);
    }

    // ---- update check: remote Configurations/KuaKiroho.versionCode against the installed 1 ----

    @Test
    public void anEqualRemoteVersionMarksNoUpdate() {
        online(); // the seed's versionCode is the installed one
        // Reads the remote document directly to confirm that the seed's version equals the
        // installed one before the test relies on it.
        assertEquals(INSTALLED_VERSION, ((Number) remoteDocument().get("versionCode")).intValue());
        LauncherActivity activity = launchAndSettle();
        assertEquals(INSTALLED_VERSION, prefs("Settings").getInt("cloudVersionCode", 0)); // StartupTask 1 read it

        runUpdateCheck(activity); // DeferredTask 0 -> ResultHandler 0
        // An equal remote version leaves the flag unset, so no later start will prompt.
        assertFalse(prefs("Settings").getBoolean("shouldUpdate", false));
        assertNull(latestPopup());
    }

    @Test
    public void aNewerRemoteVersionIsMarkedAndPromptedAtTheNextStart() {
        online();
        // Replaces the remote document with one holding only a newer versionCode.
        remoteVersion(INSTALLED_VERSION + 1);
        LauncherActivity activity = launchAndSettle();
        assertFalse(prefs("Settings").getBoolean("shouldUpdate", false)); // the splash has not ended yet
        runUpdateCheck(activity); // not marked yet: DeferredTask 0 -> ResultHandler 0 marks it
        assertTrue(prefs("Settings").getBoolean("shouldUpdate", false));
        assertNull(latestPopup());

        LauncherActivity next = launchAndSettle(); // StartupTask 1 stores the remote version
        assertEquals(INSTALLED_VERSION + 1, prefs("Settings").getInt("cloudVersionCode", 0));
        runUpdateCheck(next); // marked and newer: LaunchTracker 0, first time -> popup
        PopupWindow popup = latestPopup();
        assertTrue(popup instanceof LessonFeaturesPopup);
        assertTrue(popup.isShowing());
        // The first showing starts the prompt's own launch count at 1.
        assertEquals(1, prefs("versionUpdater").getLong("launchCount", 0));
        // Showing the prompt does not clear the mark; it stays for the later starts.
        assertTrue(prefs("Settings").getBoolean("shouldUpdate", false));
    }

    @Test
    public void aMarkedUpdateNoLongerNewerIsConsumedWithoutPrompt() {
        online();
        // Marks an update as if an earlier start had seen a newer version.
        prefs("Settings").edit().putBoolean("shouldUpdate", true).commit();
        LauncherActivity activity = launchAndSettle(); // stores the seed's versionCode, the installed one
        assertEquals(INSTALLED_VERSION, prefs("Settings").getInt("cloudVersionCode", 0));
        runUpdateCheck(activity);
        // Because the fetched version is no longer newer, the mark is cleared and cloudVersionCode
        // is reset to 0; the defaults true and -1 make a missing key fail both checks.
        assertFalse(prefs("Settings").getBoolean("shouldUpdate", true));
        assertEquals(0, prefs("Settings").getInt("cloudVersionCode", -1));
        assertNull(latestPopup());
    }

    @Test
    public void aMarkedUpdateWithoutAFetchedVersionWaits() {
        online();
        // The remote document keeps its other fields but loses versionCode, so the launch has no
        // version to store.
        remoteDocumentWithout("versionCode");
        prefs("Settings").edit().putBoolean("shouldUpdate", true).commit();
        LauncherActivity activity = launchAndSettle();
        // contains() is used because a stored 0 would otherwise look the same as an absent key.
        assertFalse(prefs("Settings").contains("cloudVersionCode"));
        runUpdateCheck(activity);
        assertTrue(prefs("Settings").getBoolean("shouldUpdate", false)); // kept for a later start
        assertNull(latestPopup());
    }

    @Test
    public void anUpdatePromptOnceShownWaitsThreeStartsAnd48Hours() {
        online();
        remoteVersion(INSTALLED_VERSION + 1);
        prefs("Settings").edit().putBoolean("shouldUpdate", true).commit();
        // The count of 5 is already past 3, but 47 hours is short of 48, so the time rule alone
        // suppresses the prompt.
        prefs("versionUpdater").edit().putLong("launchCount", 5).putLong("dateFirstLaunch", hoursAgo(47)).commit();
        LauncherActivity activity = launchAndSettle();
        runUpdateCheck(activity);
        assertNull(latestPopup());
        // The start is still counted even though nothing is shown: 5 becomes 6.
        assertEquals(6, prefs("versionUpdater").getLong("launchCount", 0));
    }

    @Test
    public void anUpdatePromptComesBackOnTheThirdStart48HoursAfterItWasFirstShown() {
        online();
        remoteVersion(INSTALLED_VERSION + 1);
        prefs("Settings").edit().putBoolean("shouldUpdate", true).commit();
        // This start makes the count 3, and 48 hours have passed, so both rules are met.
        prefs("versionUpdater").edit().putLong("launchCount", 2).putLong("dateFirstLaunch", hoursAgo(48)).commit();
        LauncherActivity activity = launchAndSettle();
        runUpdateCheck(activity);
        assertTrue(latestPopup() instanceof LessonFeaturesPopup);
        assertTrue(latestPopup().isShowing());
        assertEquals(3, prefs("versionUpdater").getLong("launchCount", 0));
    }

    @Test
    public void laterOnTheUpdatePromptRestartsItsCount() {
        online();
        remoteVersion(INSTALLED_VERSION + 1);
        prefs("Settings").edit().putBoolean("shouldUpdate", true).commit();
        LauncherActivity activity = launchAndSettle();
        runUpdateCheck(activity); // first time: shown
        long before = System.currentTimeMillis();
        // tv2 is the popup's "Later" entry.
        latestPopup().getContentView().findViewById(R.id.tv2).performClick(); // "Later"
        idle();
        // The default of -1 tells a reset to 0 apart from a missing key.
        assertEquals(0, prefs("versionUpdater").getLong("launchCount", -1));
        assertTrue(prefs("versionUpdater").getLong("dateFirstLaunch", 0) >= before);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Kept so that identity can be compared below: if the same popup is still the latest, no
        // new one was shown.
        LessonFeaturesPopup shown = (LessonFeaturesPopup) latestPopup();
        runUpdateCheck(launchAndSettle()); // the next start is the first of a new count
        assertSame(shown, latestPopup()); // no new prompt
        assertEquals(1, prefs("versionUpdater").getLong("launchCount", 0));
    }

    @Test
    public void offlineTheUpdateIsNeitherCheckedNorPrompted() {
        // Robolectric's default network has no internet capability
        remoteVersion(INSTALLED_VERSION + 1);
        // With no internet capability the remote newer version is never read, so nothing is marked
        // even though it exists.
        LauncherActivity activity = launchAndSettle();
        runUpdateCheck(activity);
        assertFalse(prefs("Settings").getBoolean("shouldUpdate", false));
        assertNull(latestPopup());
    }

    // ---- contact hours: calls 8:00 to 22:00, Sabbath Friday 18:00 to Saturday 17:59 ----

    @Test
    public void callsOpenAt8() {
        // One second before 8:00 is closed and 8:00:00 is open, so the opening bound is inclusive.
        setLocalTime(DayOfWeek.WEDNESDAY, 7, 59, 59);
        assertFalse(MainFragment.isWithinOpenHours());
        setLocalTime(DayOfWeek.WEDNESDAY, 8, 0, 0);
        assertTrue(MainFragment.isWithinOpenHours());
    }

    @Test
    public void callsCloseAt22() {
        // 21:59:59 is open and 22:00:00 is closed, so the closing bound is exclusive.
        setLocalTime(DayOfWeek.WEDNESDAY, 21, 59, 59);
        assertTrue(MainFragment.isCallTime());
        setLocalTime(DayOfWeek.WEDNESDAY, 22, 0, 0);
        assertFalse(MainFragment.isCallTime());
    }

    @Test
    public void sabbathBeginsFridayAt18() {
        // Sabbath starts exactly at Friday 18:00:00.
        setLocalTime(DayOfWeek.FRIDAY, 17, 59, 59);
        assertFalse(LauncherActivity.isSabbathHours());
        setLocalTime(DayOfWeek.FRIDAY, 18, 0, 0);
        assertTrue(LauncherActivity.isSabbathHours());
    }

    @Test
    public void sabbathEndsSaturdayAt18() {
        // Saturday 17:59:59 is the last second of the Sabbath; 18:00:00 is outside it.
        setLocalTime(DayOfWeek.SATURDAY, 17, 59, 59);
        assertTrue(LauncherActivity.isSabbathHours());
        setLocalTime(DayOfWeek.SATURDAY, 18, 0, 0);
        assertFalse(LauncherActivity.isSabbathHours());
    }

    // ---- helpers ----

    /** A launch whose own threads (StartupTask 0 and 1) have finished and handed over their results. */
    private static LauncherActivity launchAndSettle() {
        // A snapshot of the live threads, so the threads the launch starts can be picked out
        // afterwards.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        LauncherActivity activity = launch();
        joinThreadsStartedSince(before);
        return activity;
    }

    /**
     * The splash's end reaches LauncherActivity.dismissSplashScreen, which (system splash, or the
     * notification rationale over it) goes straight to the update check; the check's own thread
     * (DeferredTask 0) is waited for.
     */
    private static void runUpdateCheck(LauncherActivity activity) {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        // Called directly instead of waiting for the splash to end, so the test controls when the
        // check runs.
        LauncherActivity.dismissSplashScreen(activity, 0L);
        joinThreadsStartedSince(before);
    }

    /** Waits for the app's unnamed threads started since `before`, then runs what they posted. */
    private static void joinThreadsStartedSince(Set<Thread> before) {
        // Copied into a HashSet so that removeAll can leave only the threads started since the
        // snapshot.
        Set<Thread> started = new HashSet<>(Thread.getAllStackTraces().keySet());
        started.removeAll(before);
        for (Thread thread : started) {
            // Only threads with the default "Thread-N" name are waited for; pool and library
            // threads, which may never end, are skipped.
            if (!thread.getName().startsWith("Thread-")) continue;
            try {
                // The 10-second bound stops a stuck thread from hanging the test; the assertion
                // below then reports it.
                thread.join(10_000);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            assertFalse("still running: " + thread, thread.isAlive());
        }
        // Runs the results that the joined threads posted to the main looper.
        idle();
    }

    private static Fragment rateDialogFragment(LauncherActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("DialogRate");
    }

    private static AlertDialog rateDialog(LauncherActivity activity) {
        Fragment fragment = rateDialogFragment(activity);
        assertNotNull("rate prompt not shown", fragment);
        // The prompt's DialogFragment holds an AlertDialog, which gives access to its buttons.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) fragment).getDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static PopupWindow latestPopup() {
        // Returns the most recent popup in the whole app, or null when none has been shown; tests
        // compare it by identity.
        return shadowOf(app()).getLatestPopupWindow();
    }

    private static long hoursAgo(int hours) {
        // Measured from the real clock, because the app's classes read it too.
        return System.currentTimeMillis() - Duration.ofHours(hours).toMillis();
    }

    private static Map<String, Object> remoteDocument() {
        // A one-element array lets the success listener assign the result from inside the lambda.
        Map<String, Object>[] data = new Map[1];
        FirebaseFirestore.getInstance().collection("Configurations").document("KuaKiroho").get()
                .addOnSuccessListener(snapshot -> data[0] = snapshot.getData());
        // Idling lets the get() complete and its success listener run before data[0] is read.
        idle();
        // Fails if the document is missing or the listener never ran.
        assertNotNull(data[0]);
        return data[0];
    }

    private static void remoteVersion(int versionCode) {
        // set() replaces the whole document, so any other seeded fields are dropped.
        FirebaseFirestore.getInstance().collection("Configurations").document("KuaKiroho")
                .set(Collections.singletonMap("versionCode", versionCode));
    }

    private static void remoteDocumentWithout(String field) {
        // Copied into a mutable map so that one field can be removed before the rest is written
        // back.
        Map<String, Object> data = new java.util.LinkedHashMap<>(remoteDocument());
        data.remove(field);
        FirebaseFirestore.getInstance().collection("Configurations").document("KuaKiroho").set(data);
    }
}
