/*
 * Changes a view around an animation, chosen by mode. Mode 0 disables the target at start and
 * enables it at end, blocking input while it moves; any other mode makes the target visible at
 * start and enables it at end.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewEnableListener extends AnimatorListenerAdapter {

    public final int mode;
    public final View target;

    public ViewEnableListener(View view, int i) {
        this.mode = i;
        this.target = view;
    }


    @Override
    public final void onAnimationStart(Animator animator) {

        switch (mode) {

            case 0:
                target.setEnabled(false);
                break;
            default:
                // For modes other than 0, the view is made visible before the first frame.
                target.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public final void onAnimationEnd(Animator animator) {

        switch (mode) {

            case 0:
                target.setEnabled(true);
                break;
            default:
                super.onAnimationEnd(animator);
                target.setEnabled(true);
        }

    }

}
