/*
 * Copies a ValueAnimator's float value into both scale axes of the fab, so the button grows or
 * shrinks uniformly. The fab belongs to the QuotesListFragment held in the host's target field.
 * Every kind takes the same path, reading the animated value unchanged.
 */
package app.quotes;

import android.animation.ValueAnimator;

import app.lessons.SwitchRunnable;

public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final SwitchRunnable host;

    public ScaleAnimatorListener(SwitchRunnable fragment, int i) {
        this.kind = i;
        this.host = fragment;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        float scale;
        switch (this.kind) {
            case 0:
                scale = (Float) animation.getAnimatedValue();
                break;
            case 1:
                scale = (Float) animation.getAnimatedValue();
                break;
            case 2:
                scale = (Float) animation.getAnimatedValue();
                break;
            default:
                scale = (Float) animation.getAnimatedValue();
                break;
        }
        ((QuotesListFragment) this.host.target).fab.setScaleX(scale);
        ((QuotesListFragment) this.host.target).fab.setScaleY(scale);
    }
}
