/*
 * Drives the first phase of the permission card animation. The owner's hint and the title move
 * down and fade out together as the value goes from 0 to 1.
 */
package com.myApp.mazala.kuakiroho;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class CardSlideUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final PermissionClickListener owner;
    public final float slideDistance;
    public final TextView titleText;

    public CardSlideUpdater(PermissionClickListener owner, float slideDistance, TextView titleText) {
        this.owner = owner;
        this.slideDistance = slideDistance;
        this.titleText = titleText;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();

        // slideDistance is 100 dp in pixels; at density 2 and a value of 0.5, both texts sit 100
        // px lower at alpha 0.5.
        owner.hintText.setTranslationY(slideDistance * value);
        titleText.setTranslationY(slideDistance * value);
        owner.hintText.setAlpha(1f - value);
        titleText.setAlpha(1f - value);
    }
}
