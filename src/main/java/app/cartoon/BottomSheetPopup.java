/*
 * Shows a bottom sheet inside a full-screen popup window and closes it through the sheet's state.
 * show() inflates the layout, checks its required child views, attaches a BottomSheetBehavior to
 * the content layout and opens the window. The overridden dismiss() only moves the sheet toward
 * collapsed; the window itself closes through the static helpers, which reach the private
 * dismissWindow(). behavior and contentLayout are set only in show(), so dismiss() must not be
 * called before show() has finished.
 */
package app.cartoon;

import app.binding.SheetBinding;
import app.lesson3.OnClickDispatcher;
import app.quotes.TaskRunnable;
import app.ui.SheetCallback;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.myApp.mazala.kuakiroho.R;

public final class BottomSheetPopup extends PopupWindow {

    /**
     * Picks the collapse rule in dismiss(): 0 always collapses, and any other value steps down
     * from expanded to half-expanded first.
     */
    public final int mode;
    public BottomSheetBehavior behavior;
    public LinearLayout contentLayout;
    public LinearLayout sheetView;

    public BottomSheetPopup(int mode) {
        this.mode = mode;
    }

    /**
     * Closes the window directly through dismissWindow(), so the state handling in the overridden
     * dismiss() is skipped.
     */
    public static void dismissPopup(BottomSheetPopup popup) {
        popup.dismissWindow();
    }

    /**
     * Same effect as dismissPopup(): both end in super.dismiss().
     */
    public static void closePopup(BottomSheetPopup popup) {
        popup.dismissWindow();
    }

    @Override
    public void dismiss() {

        // This only changes the sheet's state; the window stays open until one of the static
        // helpers runs.
        switch (mode) {
            case 0:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            default:
                int state = behavior.getState();
                // Example for a non-zero mode: from expanded, the first call goes to half-expanded
                // and a second call collapses; from any other state it collapses at once.
                if (state == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                } else {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {

        // Both branches do the same thing: they make the content view's background fully
        // transparent (alpha 0) before the window is shown.
        switch (mode) {
            case 0:
                getContentView().getBackground().setAlpha(0);
                super.showAtLocation(parent, gravity, x, y);
                break;

            default:
                getContentView().getBackground().setAlpha(0);
                super.showAtLocation(parent, gravity, x, y);
        }
    }

    public void show(final ViewGroup parent, String title, Context ctx) {

        // ctx must be an Activity, because the cast takes its layout inflater.
        LayoutInflater inflater = ((Activity) ctx).getLayoutInflater();
        View view = inflater.inflate(R.layout.bottom_sheet_edit_book, null, false);

        int id;
        CoordinatorLayout coordinatorLayout;
        TextView textView;
        LinearLayout content;

        // The required children are looked up in turn. The first one missing sets id, skips all
        // setup and leads to the exception below, so the popup is never shown with an incomplete
        // layout.
        if (ViewBindings.findChildViewById(view, R.id.profile) != null) {
            if ((textView = (TextView) ViewBindings.findChildViewById(view, R.id.sheet_title)) != null) {
                if (ViewBindings.findChildViewById(view, R.id.scroll_view) != null) {
                    if ((content = (LinearLayout) ViewBindings.findChildViewById(view, R.id.content)) != null) {
                        if (ViewBindings.findChildViewById(view, R.id.mail) != null) {

                            // The inflated root is used as the CoordinatorLayout that holds the
                            // sheet.
                            coordinatorLayout = (CoordinatorLayout) view;
                            SheetBinding binding = new SheetBinding(coordinatorLayout, textView, content);

                            int bg = ContextCompat.getColor(ctx, R.color.aluminiumLight3);
                            content.setBackgroundColor(bg);
                            textView.setText(title);
                            // The behavior is taken from the content layout. The SheetCallback
                            // registered next receives its state changes, with access to this
                            // popup and the binding.
                            behavior = BottomSheetBehavior.from(content);
                            contentLayout = content;
                            behavior.addBottomSheetCallback(new SheetCallback(7, this, binding));
                            // Clicks on the coordinator go to OnClickDispatcher kind 16. The
                            // content is made clickable, so taps on the sheet itself are consumed
                            // there and do not reach that listener.
                            coordinatorLayout.setOnClickListener(new OnClickDispatcher(this, 16));
                            contentLayout.setClickable(true);
                            // TaskRunnable kind 12 is posted to the content view's queue, so it
                            // runs after this method returns, not during setup.
                            contentLayout.post(new TaskRunnable(this, 12));

                            setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(ctx, R.color.aluminiumDark)));
                            // -1 is MATCH_PARENT for both sizes, so the window covers the whole
                            // screen area it is shown over. Being focusable lets it receive key
                            // input.
                            setWidth(-1);
                            setHeight(-1);
                            setContentView(coordinatorLayout);
                            setFocusable(true);
                            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);

                            return;
                        } else {
                            id = R.id.mail;
                        }
                    } else {
                        id = R.id.content;
                    }
                } else {
                    id = R.id.scroll_view;
                }
            } else {
                id = R.id.sheet_title;
            }
        } else {
            id = R.id.profile;
        }

        // The exception message names the missing view by its resource name.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(name));
    }

    // closes the window directly, bypassing the sheet state handling in dismiss()
    private void dismissWindow() {
        super.dismiss();
    }

    /** SheetCallback kind 7 and its default kind close the popup this way once the sheet is collapsed (state 4). */
    public static void invokeSuperDismiss(BottomSheetPopup popup) {
        dismissPopup(popup);
    }

    /**
     * Same as invokeSuperDismiss(): the window closes without any sheet state change.
     */
    public static void invokeSuperDismissAlt(BottomSheetPopup popup) {
        dismissPopup(popup);
    }
}
