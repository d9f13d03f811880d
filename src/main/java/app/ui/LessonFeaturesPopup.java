/*
 * Shows a full-screen PopupWindow hosting a bottom sheet whose black backdrop fades in as the
 * sheet rises. showLessonPopup inflates the layout, wires the two text buttons to
 * LaunchDismissClickListener and the sheet to BottomSheetStateCallback kind 0, then shows the
 * window with the backdrop at alpha 0. The overridden dismiss() only moves the sheet; the window
 * really closes through dismissWindow or closeWindow, which the state callback reaches once the
 * sheet collapses. sheetBehavior is null until showLessonPopup runs, so dismiss() must not be
 * reached before it.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textview.MaterialTextView;
import com.myApp.mazala.kuakiroho.LauncherActivity;
import com.myApp.mazala.kuakiroho.R;

import app.click.TaskRunnable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

public final class LessonFeaturesPopup extends PopupWindow {
    /**
     * Set by showLessonPopup and shared with the click listeners and the state callback, which
     * move the sheet through it.
     */
    public BottomSheetBehavior sheetBehavior;
    public final int kind;

    /**
     * kind picks the behaviour of dismiss() and showAtLocation: 0, or any other value.
     */
    public LessonFeaturesPopup(int kind) {
        this.kind = kind;
    }

    public static void dismissWindow(LessonFeaturesPopup popup) {
        popup.superDismiss();
    }

    public static void closeWindow(LessonFeaturesPopup popup) {
        popup.superDismiss();
    }

    /**
     * Required children are checked in the order bottom_sheet, titleLabel, doneWeld, tv2, tv3. The
     * first one missing is stored in i and named in the closing NullPointerException, so a layout
     * missing both tv2 and tv3 reports tv2.
     */
    public void showLessonPopup(ViewGroup viewGroup, Context context) {
        View inflate = ((Activity) context).getLayoutInflater().inflate(R.layout.lesson_features_popup, (ViewGroup) null, false);
        int i;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.bottom_sheet);
        if (linearLayout != null) {
            if (((MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.titleLabel)) != null) {
                if (((LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.doneWeld)) != null) {
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tv2);
                    if (materialTextView != null) {
                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tv3);
                        if (materialTextView2 != null) {
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                            // tv2 gets listener kind 0 and tv3 gets kind 1.
                            materialTextView.setOnClickListener(new LaunchDismissClickListener(this, context, 0));
                            materialTextView2.setOnClickListener(new LaunchDismissClickListener(this, context,
                                    1));
                            // Opaque black. showAtLocation sets its alpha to 0, and the slide
                            // callback raises it to at most 153, which is 60 percent of full
                            // opacity.
                            coordinatorLayout.setBackground(new ColorDrawable(-16777216));
                            BottomSheetBehavior behavior = BottomSheetBehavior.from(linearLayout);
                            this.sheetBehavior = behavior;
                            behavior.addBottomSheetCallback(new BottomSheetStateCallback(this, 0));
                            linearLayout.setClickable(true);
                            // View.post queues the task on the UI thread, so it runs only after
                            // this method has shown the window.
                            linearLayout.post(new TaskRunnable(this, 3));
                            setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparentPrimaryLight)));
                            // -1 is MATCH_PARENT for both sides, so the backdrop covers the whole
                            // window.
                            setWidth(-1);
                            setHeight(-1);
                            // The content view must be set before showAtLocation, because the
                            // override reads getContentView().getBackground() first.
                            setContentView(coordinatorLayout);
                            setFocusable(true);
                            // Gravity 0 with offsets 0, 0 places the window at the top-left of the
                            // parent's window.
                            showAtLocation(viewGroup, 0, 0, 0);
                            return;
                        }
                        i = R.id.tv3;
                    } else {
                        i = R.id.tv2;
                    }
                } else {
                    i = R.id.doneWeld;
                }
            } else {
                i = R.id.titleLabel;
            }
        } else {
            i = R.id.bottom_sheet;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Skips the overridden dismiss() and closes the window through PopupWindow itself.
     */
    private void superDismiss() {
        super.dismiss();
    }

    @Override
    public void dismiss() {
        // Any call to dismiss() only moves the sheet. Kind 0 forces it to expanded. Other kinds
        // step an expanded sheet (3) down to half-expanded (6) and collapse it from any other
        // state.
        switch (kind) {
            case 0:
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            default:
                if (this.sheetBehavior.getState() == 3) {
                    this.sheetBehavior.setState(6);
                    return;
                } else {
                    this.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    return;
                }
        }
    }

    @Override
    public void showAtLocation(View view, int i, int i2, int i3) {
        switch (kind) {
            case 0:
                // The backdrop starts fully transparent, and the two kinds differ only in the
                // extra log line.
                getContentView().getBackground().setAlpha(0);
                super.showAtLocation(view, i, i2, i3);
                break;
            default:
                getContentView().getBackground().setAlpha(0);
                Log.e(LauncherActivity.TAG, "showAtLocation: LessonFeatures window is showing .....");
                super.showAtLocation(view, i, i2, i3);
                break;
        }
    }

    /** SheetCallback kind 1 closes the popup this way once the sheet is collapsed (state 4). */
    public static void callSuperDismiss(LessonFeaturesPopup popup) {
        dismissWindow(popup);
    }
}
