/*
 * Handles a successful Firebase Storage download of one cover image. It clears that cover's flag
 * in the "promises" SharedPreferences, then runs a TaskRunnable built around this listener on the
 * UI thread. The fields hold the screen, file, target size and image view for that follow-up step.
 */
package app.content;

import app.quotes.TaskRunnable;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;

import java.io.File;

public final class CoverSuccessListener implements OnSuccessListener {
    public final Activity activity;
    public final int coverIndex;
    public final File coverFile;
    public final int widthPx;
    public final int heightPx;
    public final ImageView imageView;

    public CoverSuccessListener(
            Activity activity,
            int coverIndex, File coverFile, int widthPx, int heightPx, ImageView imageView) {
        this.activity = activity;
        this.coverIndex = coverIndex;
        this.coverFile = coverFile;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess(Object o) {

        FileDownloadTask.TaskSnapshot successTask = (FileDownloadTask.TaskSnapshot)o;

        int[] coverColors = PromisesFragment.coverColors;

        Activity activity = this.activity;

        SharedPreferences prefs = activity.getSharedPreferences("promises", Context.MODE_PRIVATE);

        // The key matches the cover's file name from PromisesFragment.getPromisesCoverImage; for
        // example, coverIndex 3 gives "cover_3".
        String key = "cover_".concat(String.valueOf(coverIndex));
        // apply() writes to disk in the background, and the in-memory value changes right away.
        prefs.edit().putBoolean(key, false).apply();

        // runOnUiThread runs the task at once if already on the UI thread, otherwise it posts it
        // there.
        activity.runOnUiThread(new TaskRunnable(this, 16));
    }
}
