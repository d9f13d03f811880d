/*
 * Drives the second phase of the permission card animation. The animated value, from 0 to 1, is
 * mapped onto the card background and its button together.
 */
package com.myApp.mazala.kuakiroho;

import android.animation.ValueAnimator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardScaleUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final ConstraintLayout layout;
    public final TextView titleText;

    public CardScaleUpdater(ConstraintLayout layout, TextView titleText) {
        this.layout = layout;
        this.titleText = titleText;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();
        // Maps 0..1 to a scale of 0.75..1; for example, a value of 0.5 gives 0.75 + 0.125 = 0.875
        // and an alpha of 0.5.
        float scale = 0.75f + (0.25f * value);

        layout.setScaleX(scale);
        layout.setScaleY(scale);
        titleText.setScaleX(scale);
        titleText.setScaleY(scale);

        layout.setAlpha(value);
        titleText.setAlpha(value);
    }
}
