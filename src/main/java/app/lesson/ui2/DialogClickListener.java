/*
 * Maps a popup button's action code to a step. Code 0 collapses the popup's bottom sheet. Codes 1
 * and 2 call popup.dismiss and post a DispatchRunnable with code 10 or 11 after 200 ms. Any other
 * code dismisses and posts ActionTask 15 with the clicked view after 300 ms.
 */
package app.lesson.ui2;

import app.lesson.ui.DispatchRunnable;
import app.task.ActionTask;

import android.os.Handler;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Click listener for the buttons of a {@link LessonPopupWindow}; most actions
 * dismiss the popup and run a follow-up task after a short delay.
 */
public final class DialogClickListener implements View.OnClickListener {

    public final LessonPopupWindow popup;
    public final int action;

    public DialogClickListener(LessonPopupWindow popup, int action) {
        this.action = action;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.popup.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case 1:
                // LessonPopupWindow.dismiss only collapses the sheet, so the window itself is not
                // closed here.
                this.popup.dismiss();
                new Handler().postDelayed(new DispatchRunnable(this, 10), 200L);
                break;
            case 2:
                this.popup.dismiss();
                new Handler().postDelayed(new DispatchRunnable(this, 11), 200L);
                break;
            default:
                this.popup.dismiss();
                new Handler().postDelayed(new ActionTask(15, this, view), 300L);
                break;
        }
    }
}
