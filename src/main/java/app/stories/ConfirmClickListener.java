package app.stories;

import android.view.animation.Animation;

import com.myApp.mazala.kuakiroho.promises.PromisesActivity;

/**
 * Listener of a list's layout animation. Kind 0 is the stories list (StoriesLayoutRunnable) and
 * takes no action. Kinds 1 and 2 are the promise lists (ContentFragment, PromiseFragment), which lock
 * PromisesActivity's touches while they open: the end of the opening animation releases them.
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
        if (kind != 0) {
            PromisesActivity.touchLocked = false;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
