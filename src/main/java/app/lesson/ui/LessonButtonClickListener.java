/*
 * Routes taps on lesson screen buttons to deferred work selected by the action code given at
 * construction. Most codes log the activity container and post a runnable on the activity's
 * handler after 450 ms. Codes 3, 12 and 13 instead dismiss the payment prompt with DeferredAction
 * 16 and post on a new handler. Action codes do not match the runnable codes they post; for
 * example 7 posts DeferredAction 9 and 11 posts DeferredAction 13, so changing a case means
 * checking the target code, not the case number.
 */
package app.lesson.ui;

import android.os.Handler;
import android.view.View;

import app.bible.ClickRunnable;
import app.click.TaskRunnable;
import app.delay.TaskRunner;
import app.task.ActionTask;
import app.ui.DeferredAction;
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;
import debug.DebugLogger;
import app.util.ViewUtils;

public final class LessonButtonClickListener implements View.OnClickListener {
    public final LessonActivity activity;
    public final int action;

    public LessonButtonClickListener(LessonActivity activity,int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action){
            case 0 ->{
                DebugLogger.logView(activity.container);
                // The task is given this listener and the tapped view.
                activity.handler.postDelayed(new ActionTask(9,this, v ), 450);
            }
            case 1 -> {
                DebugLogger.logView(activity.container);
                activity.handler.postDelayed(new DelayedViewAction(v,0), 450);
            }
            case 2 -> {
                DebugLogger.logView(activity.container);
                activity.handler.postDelayed(new DeferredAction(3), 450);
            }
            case 3 -> {
                ViewUtils.dismissPaymentPrompt(activity.container, new DeferredAction(16));
                // The follow-up goes to a fresh Handler on the current thread's looper rather than
                // activity.handler, so callbacks removed from activity.handler do not cancel it;
                // codes 12 and 13 work the same way.
                new Handler().postDelayed(new DeferredAction(5), 450);
            }
            case 4 -> {
                DebugLogger.logView(activity.container);
                activity.handler.postDelayed(new TaskRunnable(this,25), 450);
            }
            case 5 -> {
                DebugLogger.logView(activity.container);
                activity.handler.postDelayed(new DeferredAction(6), 450);
            }
            case 6 -> {
                DebugLogger.logView(activity.container);
                activity.handler.postDelayed(new DeferredAction(7), 450);
            }
            case 7 -> {
                DebugLogger.logView(activity.container);
                activity.handler.postDelayed(new DeferredAction(9), 450);
            }
            case 8 -> {
                DebugLogger.logView(activity.container);
                activity.handler.postDelayed(new DeferredAction(10), 450);
            }
            case 9 -> {
                DebugLogger.logView(activity.container);
                activity.handler.postDelayed(new DeferredAction(11), 450);
            }
            case 10 -> {
                DebugLogger.logView(activity.container);
                activity.handler.postDelayed(new DeferredAction(12), 450);
            }
            case 11 -> {
                DebugLogger.logView(activity.container);
                activity.handler.postDelayed(new DeferredAction(13), 450);
            }
            case 12 -> {
                ViewUtils.dismissPaymentPrompt(activity.container, new DeferredAction(16));
                new Handler().postDelayed(new DeferredAction(14), 450);
            }
            case 13 -> {
                ViewUtils.dismissPaymentPrompt(activity.container, new DeferredAction(16));
                new Handler().postDelayed(new DeferredAction(15), 450);
            }
            case 14 -> {
                DebugLogger.logView(activity.container);
                activity.handler.postDelayed(new ClickRunnable(13), 450);
            }
            case 15 -> {
                DebugLogger.logView(activity.container);
                // TaskRunner code 9, with this listener and the view, is a different class from
                // the ActionTask code 9 used by action 0.
                activity.handler.postDelayed(new TaskRunner(9,this,v), 450);
            }
            // Any code above 15 or below 0 lands here and posts ClickRunnable 14.
            default -> {
                DebugLogger.logView(activity.container);
                activity.handler.postDelayed(new ClickRunnable(14), 450);
            }
        }
    }
}
