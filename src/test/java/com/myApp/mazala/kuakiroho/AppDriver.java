package com.myApp.mazala.kuakiroho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.Collection;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import app.ui.DownloadFragment;
import app.ui.MainFragment;

/** What the tests do as the host and the user: start the app, follow the screens it starts, wait for its threads. */
final class AppDriver {

    private AppDriver() {
    }

    /** Starts the manifest's launcher activity as Android does. */
    static LauncherActivity launch() {
        Context context = app();
        forgetEarlierActivities();
        installProviders(context);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        idle();
        return activity;
    }

    /**
     * Each test is a new process, but AppCompat keeps the activities of earlier tests in a static set and
     * would recreate them on the next night-mode change.
     */
    static void forgetEarlierActivities() {
        ((Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
    }

    /** Android starts the manifest's content providers with the app; Robolectric leaves that to the test. */
    static void installProviders(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The main menu the launcher hosts in R.id.itemContainer. */
    static View menu(LauncherActivity activity) {
        return ((MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.itemContainer)).requireView();
    }

    /** The intent of the screen that {@code from} started last; fails when it started none or another. */
    static Intent assertStarted(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen that {@code from} started last, with the intent it was given. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, assertStarted(from, screen)).setup().get();
        idle();
        return activity;
    }

    /**
     * Shows the activity's window as the device's window manager would (under Robolectric on SDK 35 the
     * app windows stay GONE, so Lottie animations, which play only while their drawable is visible, never
     * start or end).
     */
    static void shown(Activity activity) {
        Object viewRoot = activity.getWindow().getDecorView().getViewRootImpl();
        ReflectionHelpers.callInstanceMethod(viewRoot, "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        idle();
    }

    /** The app's clock rules read Calendar.getInstance(): move the default zone to get that local time. */
    static void setLocalTime(DayOfWeek day, int hour) {
        long wanted = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.nextOrSame(day))
                .atTime(hour, 0, 30).toInstant(ZoneOffset.UTC).toEpochMilli();
        TimeZone.setDefault(new SimpleTimeZone((int) (wanted - System.currentTimeMillis()), "GMT"));
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** ViewUtils.isNetworkConnected reads NET_CAPABILITY_INTERNET of the active network. */
    static void online() {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** For steps the app posts with a delay (Handler.postDelayed): moves the main looper's clock on until done. */
    static void advanceUntil(BooleanSupplier done) {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            idleFor(100);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** For work the app hands to its own threads, which post back to the main looper. */
    static void idleUntil(BooleanSupplier done) {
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

    /**
     * Lets the download screen (DownloadFragment) run, its animations and timers and the stand-ins' answers, to its
     * end; asserts it ended in success and returns its final message.
     */
    static String awaitDownload(AppCompatActivity host) {
        for (int i = 0; i < 600 && !DownloadFragment.terminalStateSent; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idleFor(200);
        }
        assertTrue("timed out", DownloadFragment.terminalStateSent);
        idleFor(2000);
        String message = ((TextView) host.findViewById(R.id.download_status_text)).getText().toString();
        assertEquals(message, 101, DownloadFragment.getDownloadState(host));
        return message;
    }
}
