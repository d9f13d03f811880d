/*
 * Paints a badge on top of the cart icon: a red circle with the count text in the top-right of the
 * drawable's bounds. Callers set the public count and showCount fields, and each draw reads them
 * afresh.
 */
package badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A red circle with the cart count drawn in the top-right corner of the cart icon, shown only
 * while showCount is set.
 */
public final class CartBadgeDrawable extends Drawable {
    public String count = "";
    public boolean showCount;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    public CartBadgeDrawable(Context context) {
        circlePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!showCount) return;
        Rect bounds = getBounds();
        // The radius is a quarter of the larger side, so the circle's diameter is half of it. For
        // example, 48x48 bounds give radius 12 and centre (right-12, top+12), so the circle
        // touches the top and right edges.
        float radius = Math.max(bounds.width(), bounds.height()) / 4f;
        float centerX = bounds.right - radius;
        float centerY = bounds.top + radius;
        canvas.drawCircle(centerX, centerY, radius, circlePaint);
        textPaint.getTextBounds(count, 0, count.length(), textBounds);
        // Align.CENTER centres the text on centerX; the baseline is moved down by half the
        // measured text height so the glyphs sit around centerY.
        canvas.drawText(count, centerX, centerY + textBounds.height() / 2f, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the circle takes the filter, so the count stays white.
        circlePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Only part of the bounds is painted, so the rest must show through.
        return PixelFormat.TRANSLUCENT;
    }
}
