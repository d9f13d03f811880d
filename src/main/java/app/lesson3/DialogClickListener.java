/*
 * Handles clicks in a LessonPopupWindow by action code. Code 0 changes the sheet behavior's state.
 * Every other code dismisses the window and posts a follow-up to the calling thread's Looper:
 * after 200 ms for codes 1 and 2, and after 300 ms, with the clicked view, for any other code.
 */
package app.lesson3;

import android.os.Handler;
import android.view.View;

import app.lesson.ui.DispatchRunnable;
import app.lesson.ui2.LessonPopupWindow;
import app.task.ActionTask;

public final class DialogClickListener implements View.OnClickListener {
    public final LessonPopupWindow dialog;
    public final int action;

    public DialogClickListener(LessonPopupWindow dialog, int action) {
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
                // Codes 1 and 2 differ only in the kind passed to DispatchRunnable, 16 versus 17.
                new Handler().postDelayed(new DispatchRunnable(
                        this,
                        16
                ), 200);
                break;
            case 2:
                dialog.dismiss();
                new Handler().postDelayed(new DispatchRunnable(
                        this,
                        17
                ), 200);
                break;
            default:
                dialog.dismiss();
                new Handler().postDelayed(
                        new ActionTask(
                                17,
                                this,
                                v
                        ),
                        300
                );
                break;
        }
    }
}
