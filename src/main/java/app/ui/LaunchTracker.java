/*
 * Runnable with two modes. Type 0 counts launches in the "versionUpdater" preferences and decides
 * whether to show the LessonFeaturesPopup. Any other type shows a message overlay for the lesson
 * entry picked by BibleUtils, and ActionClickListener posts it after moving the pager to a date.
 */
package app.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.ViewGroup;

import app.bible.BibleUtils;
import com.myApp.mazala.kuakiroho.LauncherActivity;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

public final class LaunchTracker implements Runnable {

    public final int type;
    public final Activity activity;

    public LaunchTracker(Activity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Activity activity = this.activity;
                SharedPreferences prefs = activity.getSharedPreferences("versionUpdater", 0);
                SharedPreferences.Editor editor = prefs.edit();
                // The incremented count goes into the editor but is saved only by apply at the
                // end, after both branches.
                long launchCount = prefs.getLong("launchCount", 0L) + 1;
                editor.putLong("launchCount", launchCount);
                long dateFirstLaunch = prefs.getLong("dateFirstLaunch", 0L);
                String tag = LauncherActivity.TAG;
                Log.e(tag, "run: dateFirstLaunch ==" + dateFirstLaunch);
                Log.e(tag, "run: launchCount ==" + launchCount);
                // A stored first-launch time of 0 means this is the first run: the current time is
                // stored and the popup shows at once.
                if (dateFirstLaunch == 0) {
                    editor.putLong("dateFirstLaunch", System.currentTimeMillis());
                    new LessonFeaturesPopup(0).showLessonPopup((ViewGroup) activity.findViewById(android.R.id.content), activity);
                } else {
                    long currentTime = System.currentTimeMillis();
                    long twoDaysInMillis = 172800000;
                    // 172800000 ms is 48 hours. Example: a third launch 50 hours after the first
                    // passes both checks, while a third launch 10 hours after does not. Nothing
                    // here resets either value, so once both checks hold, the popup shows on each
                    // later run of this mode.
                    boolean timeIsUp = currentTime >= dateFirstLaunch + twoDaysInMillis;
                    StringBuilder sb = new StringBuilder("run: launchCount is over ==");
                    boolean launchIsUp = launchCount >= 3;
                    Log.e(tag, sb.append(launchIsUp).toString());
                    Log.e(tag, "run: days are over ==" + timeIsUp);
                    if (launchCount >= 3 && System.currentTimeMillis() >= dateFirstLaunch + twoDaysInMillis) {
                        new LessonFeaturesPopup(0).showLessonPopup((ViewGroup) activity.findViewById(android.R.id.content), activity);
                    }
                }
                editor.apply();
                return;

            default:
                // bookIndexA is used as 1-based. Indexes 3 and 5 give lessonData entry 2 followed
                // by ", 5".
                String book = ((String) Lesson.lessonData.get(BibleUtils.bookIndexA - 1)) + ", " + BibleUtils.bookIndexB;
                Lesson.showMessageOverlay(Lesson.SHORT_DELAY_MS, this.activity, book);
        }
    }
}
