/*
 * One-shot layout listener that, once the text view has its measured size, sets its circular
 * radius to the view height and its center to the view's width and height.
 */
package com.myApp.mazala.kuakiroho.Lesson;

import android.view.ViewTreeObserver;

import com.myApp.mazala.kuakiroho.motionTextView;

public final class CircularRadiiListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final motionTextView textView;

    public CircularRadiiListener(motionTextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first so that later layout passes do not reset these values.
        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        motionTextView textView = CircularRadiiListener.this.textView;
        textView.setCircularRadii(textView.getHeight());
        textView.setCenterX(textView.getWidth());
        textView.setCenterY(textView.getHeight());
    }
}
