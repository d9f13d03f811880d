/*
 * Animator update listener that scales a FloatingActionButton uniformly with the animator's
 * current value. The button is the second element of the ActionTask given at construction. Every
 * kind runs the same code, so kind does not change the result.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.task.ActionTask;

public final class ScaleAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ActionTask fab;

    public ScaleAnimListener(ActionTask task, int kind) {
        this.kind = kind;
        this.fab = task;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 0:
                // The animator must produce Float values, for example from ValueAnimator.ofFloat,
                // or this unboxing cast throws. A value of 0.5 draws the button at half size on
                // both axes.
                float v = (Float) valueAnimator.getAnimatedValue();
                // fab.second must be a FloatingActionButton on every frame, since it is cast again
                // for each axis.
                FloatingActionButton second = (FloatingActionButton) fab.second;
                second.setScaleX(v);
                ((FloatingActionButton) fab.second).setScaleY(v);
                return;
            case 1:
                float v2 = (Float) valueAnimator.getAnimatedValue();
                FloatingActionButton fab2 = (FloatingActionButton) fab.second;
                fab2.setScaleX(v2);
                ((FloatingActionButton) fab.second).setScaleY(v2);
                return;
            case 2:
                float v3 = (Float) valueAnimator.getAnimatedValue();
                FloatingActionButton fab3 = (FloatingActionButton) fab.second;
                fab3.setScaleX(v3);
                ((FloatingActionButton) fab.second).setScaleY(v3);
                return;
            default:
                float v4 = (Float) valueAnimator.getAnimatedValue();
                FloatingActionButton fab4 = (FloatingActionButton) fab.second;
                fab4.setScaleX(v4);
                ((FloatingActionButton) fab.second).setScaleY(v4);
                return;
        }
    }
}
