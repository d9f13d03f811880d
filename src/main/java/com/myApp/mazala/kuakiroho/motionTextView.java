/*
 * A RelativeLayout that paints two concentric filled circles under its children. The circle's
 * centre, radius and base color come from four styled attributes. The two paint colors are derived
 * from the base color in HSV, with different tones for light and dark night mode. Each setter
 * stores its value and, where it calls invalidate, requests a redraw.
 */
package com.myApp.mazala.kuakiroho;

import app.ui.ThemeAttrs;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

public class motionTextView extends RelativeLayout {

    /**
     * Paints the outer disk.
     */
    public final Paint fillPaint;
    /**
     * Paints the inner disk drawn over the outer one.
     */
    public final Paint ringPaint;
    public int centerX;
    public int centerY;
    /**
     * Radius in pixels; the inner disk uses this minus 100.
     */
    public int circularRadius;
    public int circularBackground;
    public final RectF bounds;

    public motionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // ViewGroups skip onDraw by default; without this call the circles would never be painted.
        setWillNotDraw(false);

        bounds = new RectF();
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);

        // Read XML attributes
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                ThemeAttrs.colorAttrs,
                0,
                0
        );

        // Indices 0 to 3 follow the order of ThemeAttrs.colorAttrs: x, y, color, radius. A missing
        // color defaults to 0, and a missing radius to 10.
        int background = typedArray.getColor(2,0);
        int radius = typedArray.getDimensionPixelSize(3,10);
        int x = typedArray.getDimensionPixelSize(0,0);
        int y = typedArray.getDimensionPixelSize(1,0);

        // getDimensionPixelSize already returns pixels, and the values are then multiplied by
        // density; at density 2, the default radius of 10 becomes 20.
        float density = context.getResources().getDisplayMetrics().density;

        setCircularRadii((int) (radius * density));
        setCenterX((int) (x * density));
        setCenterY((int) (y * density));
        setCircularBackground(background);

        typedArray.recycle();
        Log.d("tag", "initialize: initialize method is passed");
    }

    /**
     * Returns the currently configured circular background color.
     * Note: returns the raw color (not the theme-adjusted color).
     */
    public int getCircularBackground() {
        return circularBackground;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // onDraw runs before the children are dispatched, so both circles appear behind the child
        // views.
        super.onDraw(canvas);

        canvas.drawCircle(
                centerX,
                centerY,
                circularRadius,
                fillPaint
        );

        // The inner disk is a fixed 100 px smaller and is not density-scaled; a radius of 300
        // leaves a 100 px band of the outer color around a 200 px inner disk.
        canvas.drawCircle(
                centerX,
                centerY,
                circularRadius - 100,
                ringPaint
        );
    }

    /**
     * Updates the horizontal center of the circle.
     *
     * @param value X coordinate (pixels)
     */
    public void setCenterX(int value) {
        centerX = value;
    }

    /**
     * Updates the vertical center of the circle.
     *
     * @param value Y coordinate (pixels)
     */
    public void setCenterY(int value) {
        centerY = value;
    }


    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Stores the parent-relative frame from the last layout pass.
        bounds.set(l, t, r, b);
    }
    public void setCircularBackground(int color) {
        // Light theme gets pale, bright tones; dark theme gets darkened tones
        float[] fillHsv = new float[3];
        Color.colorToHSV(color, fillHsv);
        // Night mode is checked each time a color is set; only UI_MODE_NIGHT_NO counts as light.
        // For pure red (h0, s1, v1), light gives fill (0, 0.15, 0.85), while dark or undefined
        // keeps the saturation and gives fill (0, 1, 0.15).
        if ((getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            fillHsv[1] = 0.15f;
            fillHsv[2] = 0.85f;
        } else {
            fillHsv[2] = 0.15f;
        }
        // HSVToColor returns an opaque color, so the input's alpha is dropped; the default 0 still
        // yields a visible grey.
        fillPaint.setColor(Color.HSVToColor(fillHsv));

        float[] ringHsv = new float[3];
        Color.colorToHSV(color, ringHsv);
        // The inner disk uses its own tone: for pure red, light gives (0, 0.2, 0.75) and dark
        // gives (0, 1, 0.25).
        if ((getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            ringHsv[1] = 0.2f;
            ringHsv[2] = 0.75f;
        } else {
            ringHsv[2] = 0.25f;
        }
        ringPaint.setColor(Color.HSVToColor(ringHsv));

        circularBackground = color;
        invalidate();
    }

    /**
     * Updates the circle radius and redraws the view.
     *
     * @param value radius in pixels
     */
    public void setCircularRadii(int value) {
        // The value is in pixels and is used as is; no density scaling happens here.
        circularRadius = value;
        invalidate();
    }

}
