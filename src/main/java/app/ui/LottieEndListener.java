/*
 * Finishes a fade started by SearchBarAnimListener by acting on its owner's second view as a
 * Lottie view: mode 0 loads a new animation, plays it once and restores full opacity, while any
 * other mode only sets a repeat count.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieEndListener extends AnimatorListenerAdapter {

    /**
     * The owner's secondView must be a LottieAnimationView, or every cast below throws
     * ClassCastException.
     */
    public final SearchBarAnimListener owner;
    public final int mode;

    public LottieEndListener(SearchBarAnimListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        switch (mode) {
            case 0: {// Plays the final animation once at full opacity
                ((LottieAnimationView) owner.secondView).setAnimation(2131886125);
                ((LottieAnimationView) owner.secondView).setRepeatCount(0);
                ((LottieAnimationView) owner.secondView).playAnimation();
                ((LottieAnimationView) owner.secondView).setAlpha(1f);
                Log.e("tag", "onAnimationEnd: terminal state == true");
                break;
            }

            // Mode 1, passed after the failure fade, lands here and sets one repeat without
            // starting playback.
            default: {
                ((LottieAnimationView) owner.secondView).setRepeatCount(1);
                break;
            }
        }

    }
}
