/*
 * Drives animations from one ValueAnimator update callback, with the branch picked by kind. Kind 0
 * slides a TextView back up from the offset stored in DownloadFragment.pendingState while fading a
 * ConstraintLayout out. Kind 1 passes the animated fraction to b1.d_2 and its b1.c_2 argument,
 * then calls invalidateSelf(). Any other kind hands each frame to a d1.v_2 handler once for each
 * view in an array. The two-argument constructor fixes kind 1.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

final public class AnimatedValueListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;
    public final Object ringState;

    public AnimatedValueListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.ringState = obj2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                float value = (Float) valueAnimator.getAnimatedValue();
                // Example: with pendingState 600 and value 0.25 the text sits at 600 - 150 = 450,
                // so value 0 to 1 moves it from 600 to 0 while alpha falls from 1 to 0.
                int height = DownloadFragment.pendingState;
                ((TextView) this.target).setTranslationY((float) height - value * (float) height);
                ((ConstraintLayout) this.ringState).setAlpha(1f - value);
                break;
            case 1:
                float progress = (Float) valueAnimator.getAnimatedValue();
                b1.d_2 ringDrawable = (b1.d_2) this.ringState;
                b1.c_2 ring = (b1.c_2) this.target;
                b1.d_2.d(progress, ring);
                ringDrawable.a(progress, ring, false);
                ringDrawable.invalidateSelf();
                break;
            default:
                d1.v_2 viewTransitionHandler = (d1.v_2) this.target;
                View[] relatedViews = (View[]) this.ringState;

                for (View relatedView : relatedViews) {
                    viewTransitionHandler.b(valueAnimator, relatedView);
                }
                break;
        }
    }


    public AnimatedValueListener(b1.d_2 ringDrawable, b1.c_2 ring) {
        this.kind = 1;
        this.ringState = ringDrawable;
        this.target = ring;
    }
}
