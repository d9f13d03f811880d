// Stand-in: androidx core WindowInsetsAnimationCompat internal (Impl21) that app.ui.ViewAnimationUpdater (mode 1) calls; the app creates none of these; members are the called ones only.
package viewcompat;

import java.util.HashMap;
import java.util.Map;

import geometry.EdgeInsets;

public class WindowInsetsCompat {
    public final Impl impl;

    public WindowInsetsCompat(Map<Integer, EdgeInsets> insets) {
        this.impl = new Impl(insets);
    }

    /** insets shrunk by the given amounts on each side, never below 0. */
    public static EdgeInsets insetInsets(EdgeInsets insets, int left, int top, int right, int bottom) {
        int l = Math.max(0, insets.left - left);
        int t = Math.max(0, insets.top - top);
        int r = Math.max(0, insets.right - right);
        int b = Math.max(0, insets.bottom - bottom);
        if (l == insets.left && t == insets.top && r == insets.right && b == insets.bottom) {
            return insets;
        }
        return new EdgeInsets(l, t, r, b);
    }

    public static class Impl {
        final Map<Integer, EdgeInsets> insets;

        Impl(Map<Integer, EdgeInsets> insets) {
            this.insets = new HashMap<>(insets);
        }

        public EdgeInsets getInsets(int type) {
            EdgeInsets value = insets.get(type);
            return value != null ? value : EdgeInsets.NONE;
        }
    }
}
