package app.lesson.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetPopup extends PopupWindow {

    public Activity activity;
    public LinearLayout contentLayout;
    public BottomSheetBehavior behavior;
    public ViewGroup container;

    /**
     * Use this to really close the window, because dismiss() is overridden to move the sheet only.
     */
    public static void dismissNow(BottomSheetPopup popup) {
        popup.dismissPopup();
    }

    // Only moves the sheet; the window itself is closed through dismissNow.
    @Override
    public final void dismiss() {
        behavior.setState(4);
    }

    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        // The background starts fully transparent (alpha 0 of 255), and the change is made before
        // the window is shown.
        getContentView().getBackground().setAlpha(0);
        super.showAtLocation(parent, gravity, x, y);
    }

    private void dismissPopup() {
        super.dismiss();
    }

    /** SheetCallback kind 2 closes the popup this way once the sheet is collapsed (state 4). */
    public static void callSuperDismiss(BottomSheetPopup popup) {
        dismissNow(popup);
    }
}
