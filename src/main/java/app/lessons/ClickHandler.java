/*
 * Handles clicks for a lesson popup, with behaviour chosen by the action code given at
 * construction. Code 0 sets the sheet state to 4, and every other code dismisses the popup and
 * then posts a delayed task.
 */
package app.lessons;

import app.lesson.ui2.LessonPopupWindow;

import analytics.measurement.internal.MultiActionTask;

import android.os.Handler;
import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final LessonPopupWindow dialog;

    public ClickHandler(LessonPopupWindow dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                dialog.sheetBehavior.setState(4);
                break;
            case 1:
                dialog.dismiss();
                // Posted 200 ms later on a Handler bound to the current thread's looper. Codes 1
                // and 2 pass 0 and 1 to SwitchRunnable.
                new Handler().postDelayed(new SwitchRunnable(this, 0), 200L);
                break;
            case 2:
                dialog.dismiss();
                new Handler().postDelayed(new SwitchRunnable(this, 1), 200L);
                break;
            // Any code other than 0 to 2 arrives here, uses a longer 300 ms delay and passes along
            // the clicked view.
            default:
                dialog.dismiss();
                new Handler().postDelayed(new MultiActionTask(8, this, v), 300L);
                break;
        }
    }
}
