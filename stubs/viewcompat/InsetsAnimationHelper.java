// Stand-in: androidx core WindowInsetsAnimationCompat internal (Impl21) that app.ui.ViewAnimationUpdater (mode 1) calls; the app creates none of these; members are the called ones only.
package viewcompat;

import android.view.View;

import java.util.List;

public final class InsetsAnimationHelper {
    private InsetsAnimationHelper() {
    }

    /** Hands the interpolated insets to the running animations' callbacks; the stand-in keeps no callbacks. */
    public static void dispatchProgress(View view, WindowInsetsCompat insets, List<AnimationCallback> running) {
    }
}
