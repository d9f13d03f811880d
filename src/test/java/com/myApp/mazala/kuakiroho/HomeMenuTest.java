package com.myApp.mazala.kuakiroho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import com.myApp.mazala.kuakiroho.Articles.ArticlesActivity;

import app.delay.TaskRunner;
import app.ui.MainFragment;
import app.ui.StartupTask;

/** Jobs A2, A7-A11 and A13 (JOBS.md section A), driven through LauncherActivity and its main menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private static final TimeZone ZONE = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(ZONE);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    // A2: the drawer's "commented lessons" entry (MenuClickListener 1) starts the Articles section.
    @Test
    public void menuEntryOpensItsSection() {
        LauncherActivity activity = launch();
        menu(activity).findViewById(R.id.commentedLessons).performClick();
        assertStarted(activity, ArticlesActivity.class);
    }

    // A7: tapping a wallpaper thumbnail stores its index in Settings.wallpaperIndex and changes the background.
    @Test
    public void wallpaperThumbnailStoresTheChoice() {
        LauncherActivity activity = launch();
        activity.viewMode = 1; // nothing in the app sets the strip mode; TaskRunner 3 then builds it
        new TaskRunner(3, new StartupTask(activity, 0),
                new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))).run();
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.wallpaperScroller)).getChildAt(0);
        ImageView background = activity.findViewById(R.id.backgroundImage);
        assertNull(background.getBackground());
        strip.getChildAt(5).findViewById(R.id.wallpaperImage).performClick();
        assertEquals(5, settings().getInt("wallpaperIndex", 3));
        idleUntil(() -> background.getBackground() instanceof BitmapDrawable); // the new wallpaper fades in
    }

    // A8: with photo access and no images on the device, the expanded gallery shows the empty state.
    @Test
    public void galleryWithoutImagesShowsTheEmptyState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        LauncherActivity activity = launch();
        LauncherActivity.galleryBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        idleFor(1000);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.albumsContainer, new LauncherActivity.AboutFragment()).commitNow();
        LauncherActivity.isReadyToDismiss = false;
        activity.findViewById(R.id.appContributions).performClick(); // PermissionRetryClickListener
        idleUntil(() -> LauncherActivity.isReadyToDismiss);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.albumsContainer)
                instanceof LauncherActivity.EmptyStateFragment);
    }

    // A9: menu -> UserInterfaceMode; choosing dark and confirming turns night mode on and stores it.
    @Test
    public void themeScreenSwitchesToDarkMode() {
        LauncherActivity activity = launch();
        menu(activity).findViewById(R.id.autoRenewedCourseText).performClick();
        Intent intent = assertStarted(activity, UserInterfaceMode.class);
        UserInterfaceMode screen = Robolectric.buildActivity(UserInterfaceMode.class, intent).setup().get();
        screen.findViewById(R.id.darkModeOn).performClick();
        screen.findViewById(R.id.btnDelete).performClick();
        idleFor(700); // FinishClickListener 200 ms, then ActionTask 6 400 ms
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("darkModeOn", settings().getString("uiMode", null));
    }

    // A10: menu -> About screen.
    @Test
    public void aboutEntryOpensTheAboutScreen() {
        LauncherActivity activity = launch();
        menu(activity).findViewById(R.id.legalBooksHeader).performClick();
        Intent intent = assertStarted(activity, AboutActivity.class);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertNotNull(about.findViewById(R.id.scroll_main));
    }

    // A11: the phone entry dials from 8:00 to 22:00 only (a notice otherwise); on Friday evening
    // WhatsApp shows the Sabbath sheet instead of opening the chat.
    @Test
    public void contactDialsInOpenHoursAndShowsTheSheetOnSabbath() {
        LauncherActivity activity = launch();
        View menu = menu(activity);
        setLocalTime(DayOfWeek.WEDNESDAY, 10);
        menu.findViewById(R.id.starredMarker).performClick(); // type 2
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0700000000", dial.getDataString());

        setLocalTime(DayOfWeek.WEDNESDAY, 22);
        menu.findViewById(R.id.starredMarker).performClick();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        TextView notice = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertTrue(notice.getText().toString().startsWith("Muda wa kupiga simu"));

        setLocalTime(DayOfWeek.FRIDAY, 19);
        menu.findViewById(R.id.purchasedCourseText).performClick(); // WhatsApp
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(activity.findViewById(R.id.phoneContainer).findViewById(R.id.dialogOverlay));
    }

    // A13: share entry -> chooser around ACTION_SEND carrying the store link; follow entry -> the
    // Facebook page in a browser (each after the drawer closes).
    @Test
    public void shareAndFollowEntriesSendTheirLinks() {
        LauncherActivity activity = launch();
        View menu = menu(activity);
        menu.findViewById(R.id.actionButton).performClick(); // type 6
        idleFor(300);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE + activity.getPackageName()));

        menu.findViewById(R.id.lessonSearchMaterialText).performClick(); // type 3
        idleFor(300);
        Intent follow = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, follow.getAction());
        assertEquals("https://www.facebook.com/exampleapp/", follow.getDataString());
    }

    // ---- helpers ----

    private static LauncherActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        idle();
        return activity;
    }

    /** The main menu the launcher hosts in R.id.itemContainer. */
    private static View menu(LauncherActivity activity) {
        return ((MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.itemContainer)).requireView();
    }

    private static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE);
    }

    /** The contact rules read Calendar.getInstance(): move the default zone to get that local time. */
    private static void setLocalTime(DayOfWeek day, int hour) {
        long wanted = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.nextOrSame(day))
                .atTime(hour, 0, 30).toInstant(ZoneOffset.UTC).toEpochMilli();
        TimeZone.setDefault(new SimpleTimeZone((int) (wanted - System.currentTimeMillis()), "Test"));
    }

    private static Intent assertStarted(LauncherActivity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** For work the app hands to its own threads, which post back to the main looper. */
    private static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
