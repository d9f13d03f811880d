/*
 * Receives each frame of a ValueAnimator and, depending on kind, applies the animated value to
 * target; all other kinds do nothing.
 */
package fade;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Kind 1 fades the image view's drawable in: its alpha follows the animated int (0 to 255).
 */
public final class ImageFadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public ImageFadeUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 1:
                ((ImageView) target).getDrawable().mutate().setAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
                break;
            default:
                break;
        }
    }
}
