package app.lesson.ui;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

import com.google.firebase.firestore.DocumentSnapshot;
import app.lesson.LessonUtils;

/**
 * Saves a fetched quarter document under the quarter, year and category captured when the listener
 * was built.
 */
public final class QuarterDocFetchListener implements OnSuccessListener {
    public final Context context;
    public final int quarterIndex;
    public final int quarterYear;
    public final int category;

    public QuarterDocFetchListener(Context ctx, int quarterIndex, int quarterYear, int category) {
        this.context = ctx;
        this.quarterIndex = quarterIndex;
        this.quarterYear = quarterYear;
        this.category = category;
    }

    @Override
    public final void onSuccess(Object o) {
        // The result must be a DocumentSnapshot, or this throws ClassCastException.
        DocumentSnapshot snapshot = (DocumentSnapshot) o;
        Log.e(Lesson.logTag, "onSuccess: quarter doc fetch success ");
        LessonUtils.saveQuarterInfo(context, snapshot,quarterIndex,quarterYear,category);
    }
}
