/*
 * Animator callback whose reaction to cancel and end is chosen by an integer mode fixed at
 * construction; any mode not matched falls back to the adapter's default callbacks.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationModeListener extends AnimatorListenerAdapter {
    public final int mode;

    public AnimationModeListener(int mode) {
        super();
        this.mode = mode;
    }

    private final void skipStart(Animator animator) {
    }

    private final void skipRepeat(Animator animator) {
    }

    private final void skipEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only mode 3 turns a cancel into a call to end on the same animator.
        switch (mode) {
            case 3:
                animator.end();
                return;
            default:
                super.onAnimationCancel(animator);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Modes 0, 1 and 2 return at once, so their end events are ignored; any other mode, 3
        // included, reaches the adapter.
        switch (mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                super.onAnimationEnd(animator);
        }
    }
}
