/*
 * Runs one of four launcher start-up jobs, chosen by mode. Mode 0 reads saved state and the screen
 * size, then decodes the wallpaper synchronously with Glide and posts it to the UI thread. Mode 1
 * requests a Firestore configuration document and hands the result to ResultHandler or
 * FailureHandler. Mode 2 clears either semester table whose row count is not a full half-year,
 * then calls resetSemesterTables. Any other mode dismisses the splash screen after a delay.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.firebase.firestore.FirebaseFirestore;
import com.myApp.mazala.kuakiroho.LauncherActivity;
import com.myApp.mazala.kuakiroho.R;
import com.myApp.mazala.kuakiroho.SongsActivity;
import app.common.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import app.delay.TaskRunner;
import app.util.ViewUtils;

import java.io.File;

public final class StartupTask implements Runnable {
    public final LauncherActivity activity;
    /**
     * 0 wallpaper and screen setup, 1 remote configuration, 2 devotional table check, and any
     * other value dismisses the splash.
     */
    public final int mode;

    public StartupTask(LauncherActivity launcherActivity, int mode) {
        this.mode = mode;
        this.activity = launcherActivity;
    }

    @Override
    public final void run() {
        Bitmap bitmap = null;
        LauncherActivity launcherActivity = this.activity;
        switch (this.mode) {
            case 0:
                LauncherActivity.savedState = SongsActivity.loadSavedState(launcherActivity.activity);
                launcherActivity.getResources().getStringArray(R.array.color_picker_shade_list);
                LauncherActivity.albumCount = LauncherActivity.getScreenWidth(launcherActivity);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // getRealMetrics counts the system bar areas too, so the wallpaper is decoded at
                // the full physical screen height; the width comes from getScreenWidth, stored in
                // albumCount.
                launcherActivity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                LauncherActivity.sheetState = displayMetrics.heightPixels;
                launcherActivity.getSharedPreferences("Settings", 0).getString("wallpaperFilePath", null);
                Log.i(LauncherActivity.TAG, "run: lesson Quarters are being loaded");
                try {
                    File file = new File(launcherActivity.activity.getFilesDir(), "wallpaper.PNG");
                    // A zero-length file is treated as missing and falls through to the bundled
                    // drawable.
                    if (file.isFile() && file.length() != 0) {
                        // A new timestamp signature on each run stops Glide's caches from
                        // returning an earlier decode of the same file path, so a replaced
                        // wallpaper.PNG is read afresh.
                        ObjectKey signature = new ObjectKey(System.currentTimeMillis());
                        RequestOptions requestOptions = new RequestOptions().signature(signature)
                                .override(LauncherActivity.albumCount, LauncherActivity.sheetState).centerCrop();
                        // submit().get() blocks until the decode finishes, so this mode must run
                        // off the main thread; the cast assumes Glide returns a BitmapDrawable.
                        bitmap = ((BitmapDrawable) Glide.with(launcherActivity.activity).asDrawable().load(file).apply(requestOptions).submit().get()).getBitmap();
                    } else {
                        // no saved wallpaper yet: load the bundled one and store it
                        RequestOptions requestOptions = new RequestOptions()
                                .override(LauncherActivity.albumCount, LauncherActivity.sheetState).centerCrop();
                        bitmap = ((BitmapDrawable) Glide.with(launcherActivity.activity).asDrawable().load(R.drawable.artboard_2).apply(requestOptions).submit().get()).getBitmap();
                        ViewUtils.saveWallpaper(launcherActivity.activity, bitmap);
                    }
                } catch (Exception e) {
                    // If loading throws, the trace is printed, bitmap stays null, and the drawable
                    // below is still built and posted.
                    e.printStackTrace();
                }
                BitmapDrawable bitmapDrawable = new BitmapDrawable(launcherActivity.getResources(), bitmap);
                // TaskRunner mode 3 receives the drawable on the UI thread, where view changes are
                // allowed.
                launcherActivity.runOnUiThread(new TaskRunner(3, this, bitmapDrawable));
                return;
            case 1:
                // The request returns at once; the listeners run later, and the success listener
                // receives this task so it can reach the activity.
                FirebaseFirestore.getInstance().collection("Configurations").document("KuaKiroho").get().addOnSuccessListener(new ResultHandler(this, 1)).addOnFailureListener(new FailureHandler(1));
                return;
            case 2:
                int albumCount = LauncherActivity.albumCount;
                SQLiteDatabase writableDatabase = new ContentDbHelper(launcherActivity).getWritableDatabase();
                String[] columns = {"number", "dateToday", "title", "bibleText", "bibleTextReference", "content"};
                Cursor semester1Cursor = writableDatabase.query("semester1", columns, null, null, null, null, null);
                Cursor semester2Cursor = writableDatabase.query("semester2", columns, null, null, null, null, null);
                Log.e(LauncherActivity.TAG, "checkForAnyDevotionalDownloadInconsistencies: cursorSemester1.getCount() == " + semester1Cursor.getCount());
                String tag = LauncherActivity.TAG;
                // A year divisible by 4 is counted as a leap year here, which sets the expected
                // first-half length.
                boolean isLeapYear = ViewUtils.getCurrentYear() % 4 == 0;
                Log.e(tag, "checkForAnyDevotionalDownloadInconsistencies: isLeapYear == " + isLeapYear);
                Log.e(tag, "checkForAnyDevotionalDownloadInconsistencies: cursorSemester1.getCount() > 0 == " + (semester1Cursor.getCount() > 0));
                Log.e(tag, "checkForAnyDevotionalDownloadInconsistencies: cursorSemester1.getCount() != 182 == " + (semester1Cursor.getCount() != 182));
                LogUtils.logBoolean(new StringBuilder("checkForAnyDevotionalDownloadInconsistencies: criteria 1 == "), isLeapYear && semester1Cursor.getCount() > 0 && semester1Cursor.getCount() != 182, tag);
                // an incomplete first half-year (182 days in leap years, 181 otherwise) is wiped
                if ((isLeapYear && semester1Cursor.getCount() > 0 && semester1Cursor.getCount() != 182) || (!isLeapYear && semester1Cursor.getCount() > 0 && semester1Cursor.getCount() != 181)) {
                    Log.e(tag, "onDestroy: we delete data in first semester table");
                    writableDatabase.delete("semester1", null, null);
                    writableDatabase.execSQL("CREATE TABLE IF NOT EXISTS semester1 (number INTEGER,dateToday TEXT,title TEXT,bibleText TEXT,bibleTextReference TEXT,content TEXT)");
                }
                // July through December always have 184 days, so the second half needs no
                // leap-year test; empty tables are left as they are in both checks.
                if (semester2Cursor.getCount() > 0 && semester2Cursor.getCount() != 184) {
                    Log.e(tag, "onDestroy: we delete data in second semester table");
                    writableDatabase.delete("semester2", null, null);
                    writableDatabase.execSQL("CREATE TABLE IF NOT EXISTS semester2 (number INTEGER,dateToday TEXT,title TEXT,bibleText TEXT,bibleTextReference TEXT,content TEXT)");
                }
                // Both cursors and the database are closed before resetSemesterTables runs, so
                // that call begins only after the deletions above have finished.
                semester1Cursor.close();
                semester2Cursor.close();
                writableDatabase.close();
                LauncherActivity.resetSemesterTables(launcherActivity);
                return;
            default:
                // Any mode other than 0, 1 or 2 ends up here and passes a delay of 1500 ms.
                LauncherActivity.dismissSplashScreen(launcherActivity, 1500L);
                return;
        }
    }
}
