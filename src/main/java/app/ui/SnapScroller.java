package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Mode 0 overrides only g, returning -1. Mode 1 overrides only d: 100 / densityDpi, 0.25 at 400
 * dpi. Other modes keep the parent's behaviour.
 */
public final class SnapScroller extends S0.r_2 {

        public final int mode;

        public SnapScroller(Context context, int mode) {
            super(context);
            this.mode = mode;
        }

        @Override
        public float d(DisplayMetrics displayMetrics) {
            return switch (mode) {
                case 1 -> 100f / displayMetrics.densityDpi;
                default -> super.d(displayMetrics);
            };
        }

        @Override
        public int g() {
            return switch (mode) {
                case 0 -> -1;
                default -> super.g();
            };
        }
    }
