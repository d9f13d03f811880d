/*
 * Draws a path over the view made of the outer bounds plus an inner outline inset by a tenth of
 * the view's width. onLayout records the width and height, and onDraw builds the path from them on
 * every draw. The path is drawn with the paint field, so the caller must assign paint before the
 * first draw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public final class BorderView extends View {
    public int width;
    public int height;

    public Paint paint;

    public BorderView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = this.width;
        int h = this.height;
        Path path = new Path();
        float right = (float) w;
        // The inset comes from the width alone but is used on both axes. A 200×100 view gets a 20
        // px inset on every side, an inner right edge of 180 and an inner bottom of 80.
        float border = 0.1f * right;

        path.moveTo(0.0f, 0.0f);
        float bottom = (float) h;
        path.lineTo(0.0f, bottom);
        path.lineTo(right, bottom);
        path.lineTo(right, 0.0f);
        path.lineTo(0.0f, 0.0f);
        path.lineTo(0.0f, border);
        float innerRight = right - border;
        path.lineTo(innerRight, border);
        float innerBottom = bottom - border;
        path.lineTo(innerRight, innerBottom);
        path.lineTo(border, innerBottom);
        path.lineTo(border, 0.0f);
        path.lineTo(0.0f, 0.0f);
        path.close();

        canvas.drawPath(path, this.paint);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.width = right - left;
        this.height = bottom - top;
    }
}
