package app.ui;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Drives two image views from one float animator. Modes 0 and 1 move the views apart by offset and
 * grow them to 1.25x. Mode 2 and the others undo that, ending at translation 0 and scale 1. For
 * example, with offset 100 and t 0.5, every mode places the views at -50 and 50 at scale 1.125.
 */
public final class SlideFadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ImageView leftView;
    public final int offset;
    public final ImageView rightView;
    public final int mode;

    public SlideFadeUpdateListener(ImageView leftView, int offset, ImageView rightView, int mode) {
        this.mode = mode;
        this.leftView = leftView;
        this.offset = offset;
        this.rightView = rightView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Current animated value
        float t = (float) animation.getAnimatedValue();

        switch (mode) {
            case 0: {
                // Move the views apart
                leftView.setTranslationX(-offset * t);
                rightView.setTranslationX(offset * t);
                // Scale both views up
                float scale = 1f + (t * 0.25f);
                rightView.setScaleX(scale);
                rightView.setScaleY(scale);
                leftView.setScaleX(scale);
                leftView.setScaleY(scale);
                // Fade the right view out
                rightView.setAlpha(1f - t);
                break;
            }

            case 1: {
                // Move the views apart
                leftView.setTranslationX(-offset * t);
                rightView.setTranslationX(offset * t);

                // Scale both views up
                float scale = 1f + (t * 0.25f);
                rightView.setScaleX(scale);
                rightView.setScaleY(scale);
                leftView.setScaleX(scale);
                leftView.setScaleY(scale);

                // Fade the left view out
                leftView.setAlpha(1f - t);
                break;
            }

            case 2: {
                // Move the views back together
                leftView.setTranslationX(offset * t - offset);
                rightView.setTranslationX(offset - offset * t);

                // Scale both views back down
                float entering = 1.25f - (t * 0.25f);
                rightView.setScaleY(entering);
                rightView.setScaleX(entering);
                leftView.setScaleX(entering);
                leftView.setScaleY(entering);

                // Fade the left view in
                leftView.setAlpha(t);
                break;
            }

            // Alpha is left as the previous animation set it, so a view faded out by mode 0 or 1
            // stays transparent here.
            default: {
                // Move the views back together
                leftView.setTranslationX(offset * t - offset);
                rightView.setTranslationX(offset - offset * t);

                // Scale both views back down
                float entering = 1.25f - (t * 0.25f);
                rightView.setScaleY(entering);
                rightView.setScaleX(entering);
                leftView.setScaleX(entering);
                leftView.setScaleY(entering);
                break;
            }
        }
    }
}
