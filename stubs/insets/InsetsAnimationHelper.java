// Stand-in: androidx core WindowInsetsAnimationCompat internal (Impl21) that app.ui.SwitchRunnable (kind 21) calls; the app creates none of these; members are the called ones only.
package insets;

import android.view.View;

import common.ItemGooglePayBinding;

public final class InsetsAnimationHelper {
    private InsetsAnimationHelper() {
    }

    /** Tells the view's insets-animation callback that an animation starts; the stand-in keeps no callbacks. */
    public static void dispatchStart(View view, ItemGooglePayBinding bounds) {
    }
}
