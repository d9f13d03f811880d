/*
 * Glide listener for a quarter cover download. On success it writes the decoded bitmap to app
 * storage and then triggers a UI update; on failure it can schedule a retry through
 * CoverImageRetryTask. The fields capture the request's quarter, year, week and page count, so
 * both paths can rebuild file paths and requests without other state. The UI step is posted to the
 * activity's main thread only while the activity is alive and the fragment is still added.
 */
package app.lesson.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.myApp.mazala.kuakiroho.Lesson.Lesson;

import app.lesson.LessonUtils;
import app.payment.DelayedActionRunnable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;

public final class CoverImageSaveCallback implements RequestListener<Drawable> {

    public final LessonFragment owner;
    public final boolean allowRetry;
    public final Context context;
    public final int quarterIndex;
    public final int quarterYear;
    public final int weekIndex;
    public final int pagesPerWeek;
    public final AppCompatActivity activity;

    public CoverImageSaveCallback(LessonFragment owner, boolean allowRetry, Context context, int quarterIndex, int quarterYear, int weekIndex, int pagesPerWeek, AppCompatActivity activity) {
        this.owner = owner;
        this.allowRetry = allowRetry;
        this.context = context;
        this.quarterIndex = quarterIndex;
        this.quarterYear = quarterYear;
        this.weekIndex = weekIndex;
        this.pagesPerWeek = pagesPerWeek;
        this.activity = activity;
    }

    @Override
    public final boolean onLoadFailed(GlideException resource, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The retry is handed to the fragment's executor instead of running inside Glide's
        // callback.
        if (allowRetry)
            owner.executor.execute(new CoverImageRetryTask(this,resource,context,quarterIndex,quarterYear,weekIndex,pagesPerWeek));
        // Returning true tells Glide the failure is handled, so it does not update the target with
        // an error.
        return true;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Assumes Glide delivered a BitmapDrawable; any other drawable type throws
        // ClassCastException here.
        Bitmap icon = ((BitmapDrawable) resource).getBitmap();
        int year = quarterYear;
        int quarter = quarterIndex;
        int pagesPerWeek = this.pagesPerWeek;
        int weekIndex = this.weekIndex;
        AppCompatActivity activity = this.activity;
        try {
            String quarterFolder = LessonUtils.getLessonFolderName(year);

            // Builds <filesDir>/<folder for the
            // year>/<pagesPerWeek>/Quarter<weekIndex>/coverImage; for example, weekIndex 3 and
            // pagesPerWeek 7 give .../7/Quarter3/coverImage.
            String subdirectory = activity.getFilesDir()+"/"+quarterFolder+"/"+pagesPerWeek;
            File parentFile = new File(subdirectory,"Quarter"+weekIndex);
            // mkdirs creates any missing parent directories and does nothing when they already
            // exist.
            parentFile.mkdirs();
            FileOutputStream outputStream;
            File file = new File(parentFile,"coverImage");
            outputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            icon.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
            Log.e(Lesson.logTag, "saveLessonCoverImage: directory == " + parentFile.getAbsolutePath());

        } catch (Exception e) {
            // Write errors are only printed, so the UI step below still runs.
            e.printStackTrace();
        }

        if (!activity.isDestroyed())
            if (owner.isAdded())
                activity.runOnUiThread(new DelayedActionRunnable(this,year, quarter,2));
        // Returning false lets Glide still display the drawable on its target.
        return false;
    }
}
