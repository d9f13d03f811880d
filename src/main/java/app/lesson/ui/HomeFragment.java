/*
 * Success callback for a quarter-state update. It logs the new accessible state and, only while
 * the activity is alive and the fragment attached, posts a TaskRunnable with code 28 to the UI
 * thread. The runnable receives this instance, so it can read fragment, activity and targetState.
 */
package app.lesson.ui;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

import app.click.TaskRunnable;

public final class HomeFragment implements OnSuccessListener {
    public final LessonFragment fragment;
    public final Activity activity;
    public final int targetState;

    public HomeFragment(LessonFragment fragment, Activity activity, int targetState) {
        this.fragment = fragment;
        this.activity = activity;
        this.targetState = targetState;
    }

    @Override public final void onSuccess(Object result) {
        Log.e(Lesson.logTag, "ProcessDawningQuarterData: new quarter state == ACCESSIBLE");
        if (!activity.isDestroyed() && fragment.isAdded())
            activity.runOnUiThread(new TaskRunnable(this, 28));
    }
}
