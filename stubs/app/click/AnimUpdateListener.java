// Stand-in: material TextInputLayout end-icon internal that app.click.EndIconDelegate / EndIconResetDelegate call; the app creates none of these; members are the called ones only.
package app.click;

import android.animation.ValueAnimator;

/** Kind 0 fades the end icon with the animated value, kind 1 scales it. */
public class AnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final EndIconDelegate delegate;
    public final int kind;

    public AnimUpdateListener(EndIconDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        if (kind == 0) {
            delegate.endIconView.setAlpha(value);
        } else {
            delegate.endIconView.setScaleX(value);
            delegate.endIconView.setScaleY(value);
        }
    }
}
