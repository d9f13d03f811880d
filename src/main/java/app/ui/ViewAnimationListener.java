/*
 * Applies each animation frame to a single view, with the mode choosing the effect. Modes 2 and 3
 * expect an Integer animator and set the view's layout height to the value, and mode 3 also hides
 * the view when the height reaches 0. Every other mode expects a Float fraction and scales the
 * view from 1.25 down to 1 while fading it in.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode; 
    public final View view;

    public ViewAnimationListener(View view, int action) {
        mode = action;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        
        switch(mode) {
        case 0:
            { 
                float value = (Float) animator.getAnimatedValue();
                // At value 0 the scale is 1.25 and the view is transparent; at 0.5 it is 1.125 and
                // half opaque; at 1 it is 1.0 and fully opaque.
                float scaleValue = 1.25f - (0.25f * value);

                view.setScaleX(scaleValue);
                view.setScaleY(scaleValue);
                view.setAlpha(value);
            }
            break;

        case 1:
            {
                float value = (Float) animator.getAnimatedValue();
                float scaleValue = 1.25f - (0.25f * value);

                view.setScaleX(scaleValue);
                view.setScaleY(scaleValue);
                view.setAlpha(value);
            }
            break;

        case 2:
            {
                int height = (Integer) animator.getAnimatedValue();
                // Changing the height field alone does not resize the view; requestLayout makes
                // the new height take effect.
                view.getLayoutParams().height = height;
                view.requestLayout();
            }
            break;

        case 3:
            {
                int height = (Integer) animator.getAnimatedValue();
                // GONE is set only at exactly 0, so the view is hidden only when a collapse ends
                // on 0; the height is applied either way.
                if (height == 0) {
                    view.setVisibility(View.GONE);
                }
                view.getLayoutParams().height = (Integer) animator.getAnimatedValue();
                view.requestLayout();
            }
            break;

        case 4:
            {
                float value = (Float) animator.getAnimatedValue();
                float scaleValue = 1.25f - (0.25f * value);

                view.setScaleX(scaleValue);
                view.setScaleY(scaleValue);
                view.setAlpha(value);
            }
            break;
        default:
            {
               float value = (Float) animator.getAnimatedValue();
                float scaleValue = 1.25f - (0.25f * value);

                view.setScaleX(scaleValue);
                view.setScaleY(scaleValue);
                view.setAlpha(value);
            }
        }
    }
}
