/*
 * Animator listener whose mode picks what happens to a FrameLayout. Modes 0, 1, 2, 3 and 5 clear
 * the layout's foreground as the animation starts. Mode 4 removes every child of the layout when
 * the animation ends. Each other start or end falls through to the superclass's empty callback.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.FrameLayout;

public final class RemoveViewsListener extends AnimatorListenerAdapter {

    public final int mode;
    public final FrameLayout layout;

    public RemoveViewsListener(FrameLayout frameLayout, int i) {
        this.mode = i;
        this.layout = frameLayout;
    }

    @Override
    public void onAnimationStart(Animator animator) {

        switch (mode) {

            case 0:
                layout.setForeground(null);
                break;

            case 1:
                layout.setForeground(null);
                break;

            case 2:
                layout.setForeground(null);
                break;
            case 3:
                layout.setForeground(null);
                break;
            case 5:
                layout.setForeground(null);
                break;
            // Mode 4 and any unlisted mode do nothing at start.
            default:
                super.onAnimationStart(animator);
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {

        switch (mode) {

            case 4:
                layout.removeAllViews();
                break;
            default:
                // Every mode but 4 leaves the layout's children in place at the end.
                super.onAnimationEnd(animator);

                break;
        }

    }

    public RemoveViewsListener() {
        this.mode = 4;
        this.layout = null;
    }
}
