package com.myApp.mazala.kuakiroho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.myApp.mazala.kuakiroho.AppDriver.*;

import android.Manifest;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Collections;

import app.payment.SuccessSheetFragment;
import app.ui.AppRaterDialogFragment;
import app.ui.ContentFragment;
import app.ui.HomeFragment;
import app.ui.IntroFragment;
import app.ui.LessonFeaturesPopup;

/**
 * Jobs A1, A3-A6 of JOBS.md: LauncherActivity started as the manifest starts it. Robolectric's
 * system splash never calls SplashExitListener, so the splash end is LauncherActivity
 * .dismissSplashScreen(activity, 0L), as the listener's fade (AnimatorEvents 4) ends.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @After
    public void tearDown() {
        FirebaseFirestore.resetToSeed();
        FirebaseAuth.getInstance().signOut();
    }

    // A1: first start: rationale allowed, "continue" fades the splash layout out over the home
    // fragment in albumFrame; anonymous user signed in, both channels made, prefs written.
    @Test
    public void firstStartEndsOnHome() {
        LauncherActivity activity = launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splashScreenLayout).getVisibility());
        answerPermission(activity, true);
        fragment(activity, "notificationsAllowed").requireView().findViewById(R.id.menu_button).performClick();
        idleFor(1000); // 500 ms fade
        assertEquals(View.GONE, activity.findViewById(R.id.splashScreenLayout).getVisibility());
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.albumFrame);
        assertTrue(home instanceof HomeFragment && home.requireView().isShown());
        assertTrue(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("llChannel"));
        assertNotNull(notifications.getNotificationChannel("qqChannel"));
        assertEquals(1L, prefs("appRater").getLong("launchCount", 0));
        idleUntil(() -> prefs("Settings").getInt("cloudVersionCode", 0) == 1); // the seed's versionCode
    }

    // A3: first launch shows the rationale (asked once); "Baadaye" (later) shows the
    // "notificationsDenied" screen over it, whose "continue" fades the splash layout out over the
    // home fragment. (Allowing ends on "notificationsAllowed", then home: A1.)
    @Test
    public void rationaleLaterShowsTheDeniedScreenThenHome() {
        LauncherActivity activity = launch();
        Fragment rationale = fragment(activity, "notificationRationale");
        assertTrue(rationale instanceof ContentFragment);
        assertTrue(prefs("Settings").getBoolean("notificationRequest", false));
        rationale.requireView().findViewById(R.id.file_select_button).performClick();
        idle();
        Fragment denied = fragment(activity, "notificationsDenied");
        assertTrue(denied instanceof IntroFragment && denied.requireView().isShown());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        denied.requireView().findViewById(R.id.menu_button).performClick();
        idleFor(1000); // 500 ms fade
        assertEquals(View.GONE, activity.findViewById(R.id.splashScreenLayout).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.albumFrame).requireView().isShown());
    }

    // A4: newer remote versionCode -> the next launch's splash end shows the update popup, whose
    // update button opens the app's store page.
    @Test
    public void newerVersionShowsUpdatePopup() {
        online();
        FirebaseFirestore.getInstance().collection("Configurations").document("KuaKiroho")
                .set(Collections.singletonMap("versionCode", 2));
        LauncherActivity first = launch();
        idleUntil(() -> prefs("Settings").getInt("cloudVersionCode", 0) == 2);
        LauncherActivity.dismissSplashScreen(first, 0L);
        idleUntil(() -> prefs("Settings").getBoolean("shouldUpdate", false));
        assertTrue(shadowOf(app()).getLatestPopupWindow() == null);

        LauncherActivity second = launch();
        LauncherActivity.dismissSplashScreen(second, 0L);
        idle();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup instanceof LessonFeaturesPopup && popup.isShowing());
        popup.getContentView().findViewById(R.id.tv3).performClick();
        idleFor(1000); // opens after 800 ms
        assertStore(second, second.getPackageName());
    }

    // A5: third launch, 49 h after the first -> "DialogRate"; Rate opens the store, asks no more.
    @Test
    public void thirdLaunchAfterTwoDaysShowsRateDialog() {
        prefs("appRater").edit().putLong("launchCount", 2)
                .putLong("dateFirstLaunch", System.currentTimeMillis() - 49 * 3_600_000L).commit();
        LauncherActivity activity = launch();
        Fragment rate = fragment(activity, "DialogRate");
        assertTrue(rate instanceof AppRaterDialogFragment);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) rate).getDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(prefs("appRater").getBoolean("dontShowAgain", false));
        assertStore(activity, "com.example.app");
    }

    // A6: a "payment received" push -> a new start, denying notifications, then "continue" ends the splash ->
    // reward sheet.
    @Test
    public void paymentReceivedShowsSuccessSheet() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        AppDriver.receivePayment("B", "1", false);
        LauncherActivity activity = launch();
        answerPermission(activity, false);
        Fragment intro = fragment(activity, "notificationsDenied");
        assertTrue(intro instanceof IntroFragment);
        intro.requireView().findViewById(R.id.menu_button).performClick();
        idleFor(1000); // 500 ms splash fade
        boolean shown = false;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            shown |= f instanceof SuccessSheetFragment && f.getView() != null;
        }
        assertTrue(shown);
    }

    // ---- helpers ----

    /** Taps the rationale's button and answers the system permission dialog. */
    static void answerPermission(LauncherActivity activity, boolean allow) {
        fragment(activity, "notificationRationale").requireView().findViewById(R.id.open_document).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        if (allow) shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        idle();
    }

    static void assertStore(LauncherActivity activity, String id) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + id, intent.getDataString());
    }

    static Fragment fragment(LauncherActivity activity, String tag) {
        FragmentManager manager = activity.getSupportFragmentManager();
        return manager.findFragmentByTag(tag);
    }
}
