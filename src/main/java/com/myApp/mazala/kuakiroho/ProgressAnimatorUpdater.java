/*
 * Runs once per animation frame, fading the progress bar and info text in while sliding the other
 * text down and out.
 */
package com.myApp.mazala.kuakiroho;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgressAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressBar progressBar;
    public final TextView alphaText;
    public final TextView slideText;
    public final float slideDistance;

    public ProgressAnimatorUpdater(ProgressBar progressBar, TextView alphaText, TextView slideText, float slideDistance) {
        this.progressBar = progressBar;
        this.alphaText = alphaText;
        this.slideText = slideText;
        this.slideDistance = slideDistance;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();

        // For example, at a value of 0.5 with slideDistance 80 px, the progress bar and info text
        // are at alpha 0.5, and slideText is 40 px lower at alpha 0.5.
        progressBar.setAlpha(value);
        alphaText.setAlpha(value);

        slideText.setTranslationY(slideDistance * value);
        slideText.setAlpha(1f - value);
    }
}
