package anim;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Update listener for one view. Kinds 1 to 4 scale it uniformly to the animated value (the four
 * steps of the today card's pulse in ActionTask); kinds 5 to 7 set its alpha to the animated value
 * (an overlay fading in or out on the payment pickers).
 */
public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int kind;

    public FadeUpdateListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (Float) valueAnimator.getAnimatedValue();
        switch (kind) {
            case 1:
            case 2:
            case 3:
            case 4:
                view.setScaleX(value);
                view.setScaleY(value);
                break;
            default:
                view.setAlpha(value);
                break;
        }
    }
}
