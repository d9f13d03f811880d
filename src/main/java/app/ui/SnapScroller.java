/*
 * A RecyclerView LinearSmoothScroller whose one overridden behaviour is picked by the mode passed
 * at construction; the mode is final, so a scroller keeps it for its whole life.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Mode 0 overrides only getVerticalSnapPreference, returning -1. Mode 1 overrides only calculateSpeedPerPixel: 100 / densityDpi, 0.25 at 400
 * dpi. Other modes keep the parent's behaviour.
 */
public final class SnapScroller extends androidx.recyclerview.widget.LinearSmoothScroller {

        public final int mode;

        public SnapScroller(Context context, int mode) {
            super(context);
            this.mode = mode;
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return switch (mode) {
                // The value is milliseconds per pixel, so higher density scrolls each pixel
                // faster: at 160 dpi each pixel takes 0.625 ms.
                case 1 -> 100f / displayMetrics.densityDpi;
                default -> super.calculateSpeedPerPixel(displayMetrics);
            };
        }

        @Override
        protected int getVerticalSnapPreference() {
            return switch (mode) {
                case 0 -> -1;
                default -> super.getVerticalSnapPreference();
            };
        }
    }
