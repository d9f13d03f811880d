/*
 * Draws a square, anti-aliased ring made of a faint full-circle track and an arc that starts at
 * the top and is sized by progress over max. The constructor reads the stroke width, progress,
 * color and max from styled attributes and builds both stroke paints from them. onMeasure picks
 * the side length and sets the bounds that onDraw uses. The setters change one paint or the
 * progress and then request a redraw.
 */
package com.myApp.mazala.kuakiroho;

import app.ui.ThemeAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {
    public final Paint backgroundPaint;
    public int color;
    public final RectF bounds;
    public int max;
    public final Paint progressPaint;
    public int progressOffset;
    public final int startAngle;
    public float strokeWidth;
    public float progress;

    public CircleProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.strokeWidth = 4.0f;
        this.progress = 0.0f;
        this.progressOffset = 0;
        this.max = 100;
        this.startAngle = -90;
        this.color = -12303292;
        this.bounds = new RectF();
        // Indices 0 to 4 below are positions in ThemeAttrs.themeAttrs, and each read falls back to
        // the default assigned just above.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, ThemeAttrs.themeAttrs, 0, 0);
        try {
            this.strokeWidth = obtainStyledAttributes.getDimension(3, this.strokeWidth);
            this.progress = obtainStyledAttributes.getFloat(2, this.progress);
            this.color = obtainStyledAttributes.getInt(4, this.color);
            this.progressOffset = obtainStyledAttributes.getInt(1, this.progressOffset);
            this.max = obtainStyledAttributes.getInt(0, this.max);
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            obtainStyledAttributes.recycle();
        }
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. Both paints copy strokeWidth here, so a later change to
        // the field moves the bounds at the next measure but leaves the line width as it was.
        this.backgroundPaint = new Paint(1);
        int color = this.color;
        // The track uses the progress color at 30% of its alpha.
        this.backgroundPaint.setColor(Color.argb(Math.round(Color.alpha(color) * 0.3f), Color.red(color), Color.green(color), Color.blue(color)));
        this.backgroundPaint.setStyle(Paint.Style.STROKE);
        this.backgroundPaint.setStrokeWidth(this.strokeWidth);
        this.progressPaint = new Paint(1);
        this.progressPaint.setColor(this.color);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setStrokeWidth(this.strokeWidth);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(this.bounds, this.backgroundPaint);
        // The sweep is progress * 360 / max, starting at -90 degrees, which is the top. With max
        // 100 and progress 25 it is 90 degrees and ends at the right. max must be non-zero.
        canvas.drawArc(this.bounds, this.startAngle, (this.progress * 360.0f) / this.max, false, this.progressPaint);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        int defaultSize = View.getDefaultSize(getSuggestedMinimumHeight(), i2);
        int size = Math.min(View.getDefaultSize(getSuggestedMinimumWidth(), i), defaultSize);
        setMeasuredDimension(size, size);
        float strokeWidth = this.strokeWidth;
        // Insetting by half the stroke keeps the line inside the view: a side of 100 with stroke 4
        // gives bounds 2 to 98.
        this.bounds.set(strokeWidth / 2.0f, strokeWidth / 2.0f, size - strokeWidth / 2.0f, size - strokeWidth / 2.0f);
    }

    @Override
    public void setBackgroundColor(int i) {
        // Only the track paint changes, not the view background; an alpha of 255 becomes
        // round(76.5) = 77.
        this.backgroundPaint.setColor(Color.argb(Math.round(Color.alpha(i) * 0.3f), Color.red(i), Color.green(i), Color.blue(i)));
        invalidate();
    }

    public void setForegroundColor(int i) {
        this.progressPaint.setColor(i);
        invalidate();
    }

    public void setProgress(float f) {
        this.progress = f;
        invalidate();
    }
}
