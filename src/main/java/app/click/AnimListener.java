package app.click;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.PopupWindow;

import app.lesson.ui.AnimatedPopup;

/**
 * End-of-animation handler shared by several screens; kind says what the caller set up.
 * panel is the object the caller passes (a view, a popup, a runnable or the caller itself).
 */
public final class AnimListener extends AnimatorListenerAdapter {

    public final Object panel;
    public final int kind;
    /** The same object as panel, under the name TaskRunnable (kinds 12, 24) reads. */
    public final Object target;

    public AnimListener(Object panel, int kind) {
        this.panel = panel;
        this.kind = kind;
        this.target = panel;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        switch (kind) {
            case 2:
                // The play view has faded to alpha 0: take it off the screen.
                ((View) panel).setVisibility(View.GONE);
                break;
            case 6:
                // The Lottie animation in the popup has played once: close the popup.
                ((PopupWindow) panel).dismiss();
                break;
            case 7:
                // The caller's follow-up work runs once the animation is over.
                ((Runnable) panel).run();
                break;
            case 8:
                // The loading animation has faded out: it no longer takes space.
                ((View) ((ObjectAnimator) animator).getTarget()).setVisibility(View.GONE);
                break;
            case 10:
                // The exit slide and fade are done: now close the window for real.
                AnimatedPopup.dismissWithoutAnimation((AnimatedPopup) panel);
                break;
            default:
                // Kinds 3, 4, 5, 9, 11, 12, 13, 14: the update listener has already left the views
                // in their end state.
                break;
        }
    }
}
