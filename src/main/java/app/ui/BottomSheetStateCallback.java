/*
 * Dims a backdrop in step with a bottom sheet's slide and reacts to the sheet's state changes,
 * with one behaviour for each owner type.
 */
package app.ui;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.lesson.ui.LessonPopup;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Kind picks the owner type: 0 LessonFeaturesPopup, 1 LessonPopup, 2 CoordinatorLayout, anything
 * else BottomSheetDialog. If owner does not match kind, the casts throw ClassCastException.
 */
public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final Object owner;
    public final int kind;

    public BottomSheetStateCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onSlide(View view, float f) {
        switch (kind) {
            case 0:
                ((LessonFeaturesPopup)owner).getContentView().getBackground().setAlpha((int) (f * 153.0f));
                break;
            case 1:
                ((LessonPopup)owner).getContentView().getBackground().setAlpha((int) (f * 200.0f));
                break;
            case 2:
                ((CoordinatorLayout)owner).getBackground().setAlpha((int) (f * 200.0f));
                break;
        }
    }

    @Override
    public void onStateChanged(View view, int i) {
        switch (kind) {
            case 0:
                LessonFeaturesPopup popup = (LessonFeaturesPopup) owner;
                // State 4 is STATE_COLLAPSED, which closes the popup. State 1 is STATE_DRAGGING,
                // which is snapped back to expanded so the sheet cannot be dragged.
                if (i == 4) {
                    LessonFeaturesPopup.dismissWindow(popup);
                } else if (i == 1) {
                    popup.sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case 1:
                LessonPopup lessonPopup = (LessonPopup) owner;
                ((CoordinatorLayout) lessonPopup.binding.rootView).setClickable(i == 3);
                if (i == 4) {
                    LessonPopup.dismissNow(lessonPopup);
                    break;
                }
                break;
            case 2:
                ((CoordinatorLayout)owner).setClickable(i == 6);
                break;
            default:
                // Only STATE_HIDDEN (5) cancels the dialog.
                if (i == 5) {
                    ((BottomSheetDialog) owner).cancel();
                }
                break;
        }
    }
}
