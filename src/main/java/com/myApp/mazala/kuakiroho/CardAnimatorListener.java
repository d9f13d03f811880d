/*
 * Listens to the two-phase AnimatorSet built by PermissionClickListener. At the start it shows the
 * settings card so the scale-in can be seen. At the end it hides the hint and title, which the
 * first phase has already slid away and faded to alpha 0. The constructor's last argument is the
 * card's button text.
 */
package com.myApp.mazala.kuakiroho;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardAnimatorListener extends AnimatorListenerAdapter {

    public final PermissionClickListener owner;
    public final TextView titleText;
    public final ConstraintLayout layout;
    public final TextView subtitleText;

    public CardAnimatorListener(
            PermissionClickListener owner,
            TextView titleText,
            ConstraintLayout layout,
            TextView subtitleText
    ) {
        this.owner = owner;
        this.titleText = titleText;
        this.layout = layout;
        this.subtitleText = subtitleText;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // INVISIBLE rather than GONE keeps the hidden texts' layout space, so the card does not
        // shift when they disappear.
        owner.hintText.setVisibility(View.INVISIBLE);
        titleText.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        layout.setVisibility(View.VISIBLE);
        subtitleText.setVisibility(View.VISIBLE);
    }
}
