/*
 * A click handler for a LessonPopupWindow whose action depends on type. Type 0 sets the popup's
 * sheet behaviour to state 4 and leaves the popup open. Types 1 and 2 dismiss it and, 200 ms
 * later, run a DispatchRunnable with code 25 or 26. Any other type dismisses it and, 300 ms later,
 * runs a MultiActionTask with code 6 and the clicked view. Each Handler is created on the click's
 * thread, so the delayed tasks run on that thread's looper.
 */
package app.lessons.ui;

import app.lesson.ui.DispatchRunnable;
import app.lesson.ui2.LessonPopupWindow;

import analytics.measurement.internal.MultiActionTask;

import android.os.Handler;
import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final LessonPopupWindow dialog;

    public ActionClickListener(LessonPopupWindow dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.dialog.sheetBehavior.setState(4);
                break;
            case 1:
                this.dialog.dismiss();
                (new Handler()).postDelayed(new DispatchRunnable(this, 25), 200L);
                break;
            case 2:
                this.dialog.dismiss();
                (new Handler()).postDelayed(new DispatchRunnable(this, 26), 200L);
                break;
            default:
                this.dialog.dismiss();
                (new Handler()).postDelayed(new MultiActionTask(6, this, view), 300L);
        }

    }
}
