package com.myApp.mazala.kuakiroho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.myApp.mazala.kuakiroho.AppDriver.*;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import com.myApp.mazala.kuakiroho.Articles.ArticlesActivity;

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

    // A7: from the start in portrait the strip shows the seven wallpapers; a tap on thumbnail 2
    // stores the choice and its picture fades in behind the old. The next start, in landscape, shows
    // the stored wallpaper (StartupTask 0 decodes the stored file; with none it would store the
    // bundled default anew), and its grid the same seven.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wallpaperChoiceIsStoredAndShownAtTheNextStart() {
        LauncherActivity activity = launch();
        idleUntil(() -> homeReady(activity));
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.wallpaperScroller)).getChildAt(0);
        assertEquals(7, strip.getChildCount());
        idleUntil(() -> allShown(strip, R.id.wallpaperImage));
        ImageView background = activity.findViewById(R.id.backgroundImage);
        strip.getChildAt(2).findViewById(R.id.wallpaperImage).performClick();
        assertEquals(2, prefs("Settings").getInt("wallpaperIndex", 3));
        idleUntil(() -> prefs("Settings").getString("wallpaperFilePath", null) != null);
        idleFor(500); // the 400 ms fade
        assertTrue(background.getBackground() instanceof BitmapDrawable && background.getDrawable() == null);
        int chosen = BitmapFactory.decodeResource(app().getResources(), LauncherActivity.wallpaperIds[2]).getPixel(0, 0);
        assertEquals(chosen, centre(background.getBackground()));
        File stored = new File(prefs("Settings").getString("wallpaperFilePath", null));
        long storedAt = stored.lastModified();

        RuntimeEnvironment.setQualifiers("+land");
        LauncherActivity next = launch();
        idleUntil(() -> homeReady(next));
        assertEquals(chosen, centre(((ImageView) next.findViewById(R.id.backgroundImage)).getDrawable()));
        assertEquals(storedAt, stored.lastModified());
        RecyclerView grid = next.findViewById(R.id.albumRecycler);
        assertEquals(7, grid.getAdapter().getItemCount());
        idleFor(100); // a frame lays the grid out
        idleUntil(() -> grid.getChildCount() > 0 && allShown(grid, R.id.image));
    }

    // A8: with photo access and two albums on the device, dragging the gallery sheet up lists them
    // with their counts; an album shows its images, an image opens the pager on it. Without access
    // the sheet's button asks for it.
    @Test
    public void galleryListsTheDeviceAlbumsAndOpensAnImage() {
        DeviceImages device = Robolectric.setupContentProvider(DeviceImages.class, MediaStore.AUTHORITY);
        addImage("Pakua", 100);
        long pakua2 = addImage("Pakua", 200);
        addImage("Camera", 300);
        addImage("Camera", 400);
        addImage("Camera", 500);

        LauncherActivity asking = launch();
        idleUntil(() -> homeReady(asking));
        expandGallery();
        Fragment ask = asking.getSupportFragmentManager().findFragmentById(R.id.albumsContainer);
        assertTrue(ask instanceof LauncherActivity.AboutFragment && ask.requireView().isShown());
        ask.requireView().findViewById(R.id.appPrivacyPolicy).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_MEDIA_IMAGES));
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        idle();
        // Denied, and Android shows no rationale: a second tap turns the card to the settings prompt.
        ask.requireView().findViewById(R.id.appPrivacyPolicy).performClick();
        idleFor(700);
        assertEquals(View.INVISIBLE, ask.requireView().findViewById(R.id.appPrivacyPolicy).getVisibility());
        assertTrue(ask.requireView().findViewById(R.id.btn_permission_wrapper).isShown());

        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        LauncherActivity activity = launch();
        idleUntil(() -> homeReady(activity));
        expandGallery();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("albumFolders") != null);
        RecyclerView albums = albumsShown(activity, "albumFolders");
        idleUntil(() -> albums.getChildCount() == 2);
        Map<String, String> counts = new HashMap<>();
        View pakua = null;
        for (int i = 0; i < albums.getChildCount(); i++) {
            View row = albums.getChildAt(i);
            String title = ((TextView) row.findViewById(R.id.textTitle)).getText().toString();
            counts.put(title, ((TextView) row.findViewById(R.id.textCount)).getText().toString());
            if (title.equals("Pakua")) pakua = row;
        }
        assertEquals(Map.of("Camera", "3 Photos", "Pakua", "2 Photos"), counts);
        for (Cursor cursor : device.handedOut) assertTrue(cursor.isClosed());

        pakua.performClick();
        idleFor(1000);
        RecyclerView images = albumsShown(activity, "albumImages");
        idleUntil(() -> images.getChildCount() == 2);
        images.getChildAt(1).performClick(); // oldest first: the second Pakua image
        idleFor(1000);
        LauncherActivity.AlbumImagesPagerFragment pager = (LauncherActivity.AlbumImagesPagerFragment)
                activity.getSupportFragmentManager().findFragmentByTag("PagerImages");
        assertEquals(1, ((ViewPager) pager.requireView().findViewById(R.id.albumPager)).getCurrentItem());
        boolean open = false;
        for (Fragment page : pager.getChildFragmentManager().getFragments()) {
            LauncherActivity.SingleImageFragment image = (LauncherActivity.SingleImageFragment) page;
            open |= image.getPosition() == 1 && ContentUris.parseId(image.getImageUri()) == pakua2;
        }
        assertTrue(open);
    }

    // A9: menu -> UserInterfaceMode; choosing dark and confirming turns night mode on and stores it.
    @Test
    public void themeScreenSwitchesToDarkMode() {
        LauncherActivity activity = launch();
        menu(activity).findViewById(R.id.autoRenewedCourseText).performClick();
        UserInterfaceMode screen = follow(activity, UserInterfaceMode.class);
        screen.findViewById(R.id.darkModeOn).performClick();
        screen.findViewById(R.id.btnDelete).performClick();
        idleFor(700); // FinishClickListener 200 ms, then ActionTask 6 400 ms
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("darkModeOn", prefs("Settings").getString("uiMode", null));
    }

    // A10: menu -> About screen.
    @Test
    public void aboutEntryOpensTheAboutScreen() {
        LauncherActivity activity = launch();
        menu(activity).findViewById(R.id.legalBooksHeader).performClick();
        AboutActivity about = follow(activity, AboutActivity.class);
        assertNotNull(about.findViewById(R.id.scroll_main));
    }

    // A11: the phone entry dials from 8:00 to 22:00 only (a notice otherwise); in the Sabbath hours
    // (Friday 18:30 the phone, Saturday 17:50 WhatsApp) the entry shows the sheet over the menu
    // instead, and back removes it.
    @Test
    public void contactDialsInOpenHoursAndShowsTheSheetOnSabbath() {
        LauncherActivity activity = launch();
        View menu = menu(activity);
        AppDriver.setLocalTime(DayOfWeek.WEDNESDAY, 10);
        menu.findViewById(R.id.starredMarker).performClick(); // type 2
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0700000000", dial.getDataString());

        AppDriver.setLocalTime(DayOfWeek.WEDNESDAY, 22);
        menu.findViewById(R.id.starredMarker).performClick();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        TextView notice = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertTrue(notice.getText().toString().startsWith("Muda wa kupiga simu"));

        AppDriver.setLocalTime(DayOfWeek.FRIDAY, 18, 30, 0);
        sabbathSheetShowsAndBackRemovesIt(activity, menu.findViewById(R.id.starredMarker));
        AppDriver.setLocalTime(DayOfWeek.SATURDAY, 17, 50, 0);
        sabbathSheetShowsAndBackRemovesIt(activity, menu.findViewById(R.id.purchasedCourseText)); // WhatsApp
    }

    private static void sabbathSheetShowsAndBackRemovesIt(LauncherActivity activity, View entry) {
        entry.performClick();
        idleFor(300); // the 250 ms fade-in
        assertNull(shadowOf(activity).getNextStartedActivity());
        View sheet = activity.findViewById(R.id.phoneContainer).findViewById(R.id.dialogOverlay);
        assertTrue(sheet.isShown() && sheet.getAlpha() == 1f);
        activity.getOnBackPressedDispatcher().onBackPressed();
        idleFor(300); // the 250 ms fade-out
        assertNull(activity.findViewById(R.id.dialogOverlay));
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

    /** StartupTask 0 has handed the wallpaper to TaskRunner 3, which built the strip or grid and hooked the gallery sheet. */
    private static boolean homeReady(LauncherActivity activity) {
        return ((ImageView) activity.findViewById(R.id.backgroundImage)).getDrawable() != null;
    }

    private static int centre(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static boolean allShown(ViewGroup cells, int image) {
        for (int i = 0; i < cells.getChildCount(); i++) {
            if (((ImageView) cells.getChildAt(i).findViewById(image)).getDrawable() == null) return false;
        }
        return true;
    }

    /** The user drags the gallery sheet up: it settles expanded. */
    private static void expandGallery() {
        LauncherActivity.galleryBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        idleFor(1000);
    }

    private static RecyclerView albumsShown(LauncherActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(fragment.requireView().isShown());
        return fragment.requireView().findViewById(R.id.albumsRecycler);
    }

    /** An image that the camera or a download put in MediaStore, modified at the given second. */
    private static long addImage(String album, long modified) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, modified);
        Uri external = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        return ContentUris.parseId(app().getContentResolver().insert(external, values));
    }

    /** MediaStore's images table on the device's two volumes (external, internal), as the tests fill it. */
    public static final class DeviceImages extends ContentProvider {
        private SQLiteDatabase db;
        final List<Cursor> handedOut = new ArrayList<>();

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            for (String volume : new String[] {"external", "internal"}) {
                db.execSQL("CREATE TABLE " + volume + " (_id INTEGER PRIMARY KEY, bucket_display_name TEXT, date_modified INTEGER)");
            }
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (!uri.getPath().endsWith("/images/media")) return null; // no thumbnails table
            Cursor cursor = db.query(uri.getPathSegments().get(0), projection, selection, args, null, null, sortOrder);
            handedOut.add(cursor);
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(0), null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
