package anim;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Kinds 1 to 4 scale the view uniformly to the animated value (the today card's four-step pop in
 * ActionTask kind 2); any other kind sets the view's alpha to it (an overlay fading out).
 */
public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int kind;

    public FadeUpdateListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (Float) valueAnimator.getAnimatedValue();
        switch (kind) {
            case 1:
            case 2:
            case 3:
            case 4:
                view.setScaleX(value);
                view.setScaleY(value);
                return;
            default:
                view.setAlpha(value);
                return;
        }
    }
}
