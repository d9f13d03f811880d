// Stand-in: material MaterialShapeDrawable under the shrunk name y4.g_2 that app.ui.tabs.AnimationUpdateListener (kind 14) calls; wraps the served drawable; members are the called ones only.
package y4;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class g_2 {
    public final MaterialShapeDrawable drawable;

    public g_2(MaterialShapeDrawable drawable) {
        this.drawable = drawable;
    }

    /** setInterpolation. */
    public void o(float interpolation) {
        drawable.setInterpolation(interpolation);
    }
}
