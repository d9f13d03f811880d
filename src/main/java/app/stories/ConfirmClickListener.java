package app.stories;

import android.view.animation.Animation;

/**
 * Listener of the stories list's layout animation (StoriesLayoutRunnable). Kind 0 is the only kind
 * the code uses, and it takes no action on the animation's start, end or repeat.
 */
public final class ConfirmClickListener implements Animation.AnimationListener {

    public final int kind;

    public ConfirmClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
