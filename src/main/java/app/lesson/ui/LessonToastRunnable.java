/*
 * One Runnable type that does one of three jobs, chosen by the constructor that built it. Kind 0
 * shows a short overlay naming the day and an entry from Lesson.lessonData, then removes itself
 * from the given Handler. Kind 1 posts a TaskRunnable with kind 17 after 300 ms. Kind 2 starts a
 * foreground service with the stored notification. The Object fields context and target are
 * reinterpreted per kind, and in kind 2 day and index serve as the id and the service type passed
 * to startForeground.
 */
package app.lesson.ui;

import android.app.Activity;
import android.app.Notification;
import android.os.Build;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.work.impl.foreground.SystemForegroundService;

import app.content.ContentFragment;
import app.quotes.TaskRunnable;

import com.myApp.mazala.kuakiroho.Lesson.Lesson;

public final class LessonToastRunnable implements Runnable {

    // Selects which of the three tasks run() performs, set by the constructor used.
    public final int kind;
    /**
     * Types differ per kind: Activity and Handler for kind 0, LinearLayoutManager and
     * ContentFragment for kind 1, Notification and SystemForegroundService for kind 2.
     */
    public final Object context, target;
    public final int day, index;

    public LessonToastRunnable(Activity context, int day, int index, Handler target) {
        kind = 0;
        this.context = context;
        this.day = day;
        this.index = index;
        this.target = target;
    }

    public LessonToastRunnable(ContentFragment target, int day, int index, LinearLayoutManager context) {
        kind = 1;
        this.target = target;
        this.day = day;
        this.index = index;
        this.context = context;
    }

    public LessonToastRunnable(SystemForegroundService target, int day, Notification context, int index) {
        kind = 2;
        this.target = target;
        this.day = day;
        this.context = context;
        this.index = index;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 -> {
                // index is 1-based: index 1 reads lessonData.get(0), and index 0 would throw.
                String message = "Somo la Leo ni la tarehe " + this.day + ", " + Lesson.lessonData.get(index - 1);
                Lesson.showMessageOverlay(Lesson.SHORT_DELAY_MS,(Activity) context, message);
                ((Handler) target).removeCallbacks(LessonToastRunnable.this);
            }
            case 1 ->
                    new Handler().postDelayed(new TaskRunnable(LessonToastRunnable.this, 17), 300);
            case 2 -> {
                // On API 29 and above, the three-argument form also passes index as the foreground
                // service type. Below that, only day and the notification are used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    ((SystemForegroundService) target).startForeground(day, (Notification) context, index);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ((SystemForegroundService) target).startForeground(day, (Notification) context, index);
                } else {
                    ((SystemForegroundService) target).startForeground(day, (Notification) context);
                }
            }
        }
    }
}
