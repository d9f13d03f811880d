// Stand-in: material internal ViewUtils / WindowUtils under the shrunk name o4.B_2 that app.ui.LayoutHeightListener (default kind), app.ui.tabs.TabIndicatorLayout and timepicker r_2 call; members are the called ones only and go to the served material classes.
package o4;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.internal.WindowUtils;

public final class B_2 {
    private B_2() {
    }

    /** dp to pixels. */
    public static float e(Context context, int dp) {
        return ViewUtils.dpToPx(context, dp);
    }

    /** Hides the soft keyboard for view. */
    public static void i(View view, boolean useWindowInsetsController) {
        ViewUtils.hideKeyboard(view, useWindowInsetsController);
    }

    /** The current window bounds. */
    public static Rect f(Context context) {
        return WindowUtils.getCurrentWindowBounds(context);
    }
}
