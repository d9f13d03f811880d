package app.lesson.ui;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

import app.data.DocumentData;
import app.lesson.LessonUtils;

/**
 * Saves a fetched quarter document under the quarter, year and week captured when the listener was
 * built.
 */
public final class QuarterDocFetchListener implements OnSuccessListener {
    public final Context context;
    public final int quarterIndex;
    public final int quarterYear;
    public final int weekIndex;

    public QuarterDocFetchListener(Context ctx, int quarterIndex, int quarterYear, int weekIndex) {
        this.context = ctx;
        this.quarterIndex = quarterIndex;
        this.quarterYear = quarterYear;
        this.weekIndex = weekIndex;
    }

    @Override
    public final void onSuccess(Object o) {
        // The result must be DocumentData, or this throws ClassCastException.
        DocumentData snapshot = (DocumentData) o;
        Log.e(Lesson.logTag, "onSuccess: quarter doc fetch success ");
        LessonUtils.saveQuarterInfo(context, snapshot,quarterIndex,quarterYear,weekIndex);
    }
}
