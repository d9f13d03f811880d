/*
 * Runnable that retries a failed cover image load. CoverImageSaveCallback queues it on the
 * fragment's executor. run then logs the Glide exception and asks the owning LessonFragment to
 * load the quarter image again with the captured quarter, year, week and page count.
 */
package app.lesson.ui;

import android.content.Context;
import android.util.Log;

import com.myApp.mazala.kuakiroho.Lesson.Lesson;

import com.bumptech.glide.load.engine.GlideException;

public final class CoverImageRetryTask implements Runnable {
    public final CoverImageSaveCallback owner;
    public final Context context;
    public final GlideException resource;
    public final int quarterIndex;
    public final int quarterYear;
    public final int weekIndex;
    public final int pagesPerWeek;


    public CoverImageRetryTask(CoverImageSaveCallback owner, GlideException resource, Context context, int quarterIndex, int quarterYear, int weekIndex, int pagesPerWeek) {
        this.owner = owner;
        this.resource = resource;
        this.context = context;
        this.quarterIndex = quarterIndex;
        this.quarterYear = quarterYear;
        this.weekIndex = weekIndex;
        this.pagesPerWeek = pagesPerWeek;
    }

    @Override
    public final void run() {
        Log.e(Lesson.logTag, "onLoadFailed: jpg not found", resource);
        // Reaches the LessonFragment through the callback's owner field and passes false as the
        // last argument of the new load.
        owner.owner.loadQuarterImage(context,quarterIndex,quarterYear,weekIndex,pagesPerWeek,false);
    }
}
