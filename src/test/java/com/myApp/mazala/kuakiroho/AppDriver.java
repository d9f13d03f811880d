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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.Arrays;
import java.util.Collection;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import app.lesson.ui.QuarterCoverAdapter;
import app.ui.DownloadFragment;
import app.ui.MainFragment;

/** What the tests do as the host and the user: start the app, follow the screens it starts, wait for its threads. */
final class AppDriver {

    private AppDriver() {
    }

    /** Starts the manifest's launcher activity as Android does. */
    static LauncherActivity launch() {
        return launchController().get();
    }

    /** As launch, keeping the controller (the device turned: recreate). */
    static ActivityController<LauncherActivity> launchController() {
        Context context = app();
        forgetEarlierActivities();
        installProviders(context);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class, launch).setup();
        idle();
        return controller;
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
        return followController(from, screen).get();
    }

    /** As follow, keeping the controller (the device turned: recreate). */
    static <T extends Activity> ActivityController<T> followController(Activity from, Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, assertStarted(from, screen)).setup();
        idle();
        return controller;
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
        setLocalTime(day, hour, 0, 30);
    }

    static void setLocalTime(DayOfWeek day, int hour, int minute, int second) {
        long wanted = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.nextOrSame(day))
                .atTime(hour, minute, second).toInstant(ZoneOffset.UTC).toEpochMilli();
        TimeZone.setDefault(new SimpleTimeZone((int) (wanted - System.currentTimeMillis()), "GMT"));
    }

    /** Each test on the seed, signed out afterwards, and back in the machine's time zone (setLocalTime moves it). */
    static final class Fresh extends ExternalResource {
        private TimeZone zone;

        @Override
        protected void before() {
            zone = TimeZone.getDefault();
            FirebaseFirestore.resetToSeed();
        }

        @Override
        protected void after() {
            TimeZone.setDefault(zone);
            FirebaseFirestore.resetToSeed();
            FirebaseAuth.getInstance().signOut();
        }
    }

    /**
     * A mobile-money payment push (data scheme=purchases) of a service type (the lesson's purchase code) for a count
     * of quarters, handed to the app's messaging service as Cloud Messaging would hand it.
     */
    static void receivePayment(String serviceType, String quarters, boolean startNextQuarter) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        RemoteMessage push = new RemoteMessage.Builder("payments").addData("scheme", "purchases")
                .addData("service_type", serviceType).addData("service_code", quarters)
                .addData("start_next_quarter", String.valueOf(startNextQuarter)).addData("channel", "M-Pesa")
                .addData("user_id", user == null ? null : user.getUid()).build();
        Robolectric.buildService(fireBaseMessagingService.class).create().get().onMessageReceived(push);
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

    // The lesson readers (LessonReaderTest, AdultReaderTest): reached from the lessons hub.

    /**
     * The seed's quarters (stubs/seed-src/make_seed.py): each starts on the Sabbath on or before its first day and
     * runs to the next one's start.
     */
    static LocalDate seedStart(int quarter, int year) {
        return LocalDate.of(year, 3 * quarter - 2, 1).with(TemporalAdjusters.previousOrSame(DayOfWeek.SATURDAY));
    }

    /** {quarter, year} of the seed quarter that holds today: the app's current quarter. */
    static int[] current() {
        LocalDate today = LocalDate.now();
        int[] quarter = {1, today.getYear() + 1};
        while (seedStart(quarter[0], quarter[1]).isAfter(today)) {
            quarter = previous(quarter);
        }
        return quarter;
    }

    static int[] previous(int[] quarter) {
        return quarter[0] == 1 ? new int[] {4, quarter[1] - 1} : new int[] {quarter[0] - 1, quarter[1]};
    }

    static int[] next(int[] quarter) {
        return quarter[0] == 4 ? new int[] {1, quarter[1] + 1} : new int[] {quarter[0] + 1, quarter[1]};
    }

    /** The seed gives the current quarter (and the one before and after it) full content. */
    static final int QUARTER = current()[0];
    static final int YEAR = current()[1];
    /** Category codes in the order of the hub's category list (LessonMenuAdapter mode 2, positions 1-7). */
    static final int[] CATEGORIES = {2560, 2780, 2910, 2340, 3560, 3120, 2420};

    /**
     * Home -> menu "lessons" -> the category's card -> its quarter covers. The user has signed in with
     * Google before (the hub opens quarters only for a signed-in user): the Auth stand-in's own call.
     */
    static LessonActivity openQuarters(int category) {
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
        idleAtTop(hub, () -> withTag(decor, new int[]{QUARTER, YEAR}) != null);
        return hub;
    }

    /**
     * The hub's quarter list kept at its top, where the app inserts a quarter that it finds newly published (from a
     * quarter's first Sabbath on, the current one), until done.
     */
    static void idleAtTop(LessonActivity hub, BooleanSupplier done) {
        idleUntil(() -> {
            RecyclerView quarters = quarterList(hub.getWindow().getDecorView());
            if (quarters != null) {
                quarters.scrollToPosition(0);
                idle();
            }
            return done.getAsBoolean();
        });
    }

    /** The hub's quarter list (the hub keeps its category list, hidden, under the same id), or null. */
    static RecyclerView quarterList(View root) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof QuarterCoverAdapter) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = quarterList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static int positionOf(int category) {
        for (int i = 0; i < CATEGORIES.length; i++) {
            if (CATEGORIES[i] == category) {
                return i;
            }
        }
        throw new IllegalArgumentException("category " + category);
    }

    /** The hub of the last openReader, for reopen. */
    static LessonActivity lastHub;

    /** The reader closed, then its quarter tapped again in the hub. */
    static Lesson reopen(Lesson reader) {
        return reopen(reader, Lesson.class);
    }

    static <T extends Activity> T reopen(Activity reader, Class<T> screen) {
        reader.finish();
        idle();
        withTag(lastHub.getWindow().getDecorView(), new int[]{QUARTER, YEAR}).performClick();
        idle();
        return follow(lastHub, screen);
    }

    static <T extends Activity> T openReader(int category, Class<T> reader) {
        return openReader(openQuarters(category), QUARTER, YEAR, reader);
    }

    /**
     * From the category's quarter list already shown: the quarter (scrolled to) -> its reader, or (first time) the
     * download screen, which starts at once in a shown window (its Lottie progress runs only then) and ends
     * "tayari" -> back -> the quarter again -> its reader.
     */
    static <T extends Activity> T openReader(LessonActivity hub, int quarter, int year, Class<T> reader) {
        lastHub = hub;
        View decor = hub.getWindow().getDecorView();
        shown(hub);
        RecyclerView quarters = quarterList(decor);
        for (int i = 0; withTag(decor, new int[]{quarter, year}) == null && i < quarters.getAdapter().getItemCount(); i++) {
            quarters.scrollToPosition(i);
            idle();
        }
        withTag(decor, new int[]{quarter, year}).performClick();
        idle();
        if (shadowOf(hub).peekNextStartedActivity() == null) {
            idleUntil(() -> {
                idleFor(200);
                TextView status = hub.findViewById(R.id.download_status_text);
                return status != null && status.getText().toString().contains("tayari");
            });
            hub.getOnBackPressedDispatcher().onBackPressed();
            idle();
            withTag(decor, new int[]{quarter, year}).performClick();
            idle();
        }
        return follow(hub, reader);
    }

    /** A shown text view under root with exactly this text, or null. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view under root whose tag equals tag (int[] tags by content), or null. */
    static View withTag(View root, Object tag) {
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

    /** The quarter's day number (1-based) of a date: the seed starts on the Sabbath on or before its first day. */
    static int dayOfQuarter(LocalDate date) {
        return (int) ChronoUnit.DAYS.between(seedStart(QUARTER, YEAR), date) + 1;
    }

    /** The students' pager: a cover page, then each week's seven days followed by its inside story. */
    static int adultPage(int day) {
        return day + (day - 1) / 7;
    }

    /** The comment field of the adult page of that day of the quarter. */
    static EditText commentsOfDay(Activity reader, int day) {
        ViewGroup pager = reader.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (withText(page, "Sehemu 1 ya siku " + day + ".") != null) {
                return page.findViewById(R.id.comments_area);
            }
        }
        throw new AssertionError("no page of day " + day);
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
