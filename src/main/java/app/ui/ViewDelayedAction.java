/*
 * Performs one deferred step on a single view when run. The fade-in branches build a new 250 ms
 * decelerating 0-to-1 Float animator on each run. The ViewAnimationListener modes they use, 4 and
 * 0, both scale the view from 1.25 down to 1 while raising alpha.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Runnable posted to act on a view later. Mode 0 re-enables the view, mode 1 fades it in, and any
 * other mode starts an animator driven by ViewAnimationListener mode 0.
 */
public final class ViewDelayedAction implements Runnable {
    
    public final View view;
    public final int mode;

    public ViewDelayedAction(View view, int action) {
        mode = action;
        this.view = view;
    }

    @Override
    public final void run() {
        
        switch(mode) {
        case 0:
            view.setEnabled(true);
            break;

        case 1:
            {
                Log.e("tag", "launchDialogFragment: dialog is launching ..... ");
                 
                // Alpha is forced to 0 first so the fade starts from transparent even if the view
                // was visible. The default branch skips this step and relies on the first frame,
                // at value 0, to set alpha 0.
                view.setAlpha(0f);
                final var animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                animator.addUpdateListener(new ViewAnimationListener(view, 4));
                animator.setInterpolator(new DecelerateInterpolator());
                animator.setDuration(250);
                animator.start();
            }
            break;

        default:
            {
               final var animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        
               animator.addUpdateListener(new ViewAnimationListener(view, 0));
               
               animator.setInterpolator(new DecelerateInterpolator());
               animator.setDuration(250);
               animator.start();
            }
        }
    }
}
