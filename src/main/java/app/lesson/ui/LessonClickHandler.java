/*
 * Click listener for the lesson screen whose action number picks what a tap does. Action 0
 * dismisses the payment prompt and schedules a runnable on a new Handler. Action 1 only logs the
 * container. Every other action logs the container and schedules a runnable on the activity's
 * handler. Each scheduled runnable runs 450 ms later.
 */
package app.lesson.ui;

import app.ui.DeferredAction;

import android.os.Handler;
import android.view.View;

import app.bible.ClickRunnable;
import app.tasks.DispatchRunnable;
import app.util.DebugLogger;
import app.util.ViewUtils;

import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;

public final class LessonClickHandler implements View.OnClickListener {
    public final int action;
    public final LessonActivity activity;

    public LessonClickHandler(LessonActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        LessonActivity activity = this.activity;
        switch (i) {
            case 0:
                ViewUtils.dismissPaymentPrompt(activity.container, new DeferredAction(16));
                // new Handler() binds to the calling thread's looper, which for onClick is the
                // main thread.
                new Handler().postDelayed(new ClickRunnable(9), 450);
                return;
            case 1:
                DebugLogger.log(activity.container);
                return;
            case 2:
                DebugLogger.log(activity.container);
                activity.handler.postDelayed(new DeferredAction(4), 450);
                return;
            case 3:
                DebugLogger.log(activity.container);
                activity.handler.postDelayed(new ClickRunnable(8), 450);
                return;
            case 4:
                DebugLogger.log(activity.container);
                activity.handler.postDelayed(new ClickRunnable(10), 450);
                return;
            case 5:
                DebugLogger.log(activity.container);
                activity.handler.postDelayed(new DispatchRunnable(activity, 12), 450);
                return;
            // Any action above 5 lands here.
            default:
                DebugLogger.log(activity.container);
                activity.handler.postDelayed(new ClickRunnable(7), 450);
                return;
        }
    }
}
