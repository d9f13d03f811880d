/*
 * Logs a failed quarter load and, when showError is set, calls the owning LessonFragment's
 * downloadCoverImage for the same quarter and year with false as the final argument.
 */
package app.lesson.ui;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

public final class QuarterLoadFailureListener implements OnFailureListener {

    public final int quarter;
    public final int year;
    public final LessonFragment owner;
    public final boolean showError;
    public final Activity activity;

    public QuarterLoadFailureListener(LessonFragment owner, boolean showError, Activity activity, int quarter, int year) {
        this.owner = owner;
        this.showError = showError;
        this.activity = activity;
        this.quarter = quarter;
        this.year = year;
    }

    @Override
    public final void onFailure(Exception e) {
        LessonFragment owner = this.owner;
        Log.e(Lesson.logTag, "onFailure: ", e);
        // With showError false, the failure is only logged.
        if (showError) {
            owner.downloadCoverImage(this.activity, quarter, this.year, false);
        }
    }
}
