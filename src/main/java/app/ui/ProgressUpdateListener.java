/*
 * Animates the download percentage from endValue toward startValue as the animator's value goes
 * from 0 to 1, updating the percent text and the progress animation together.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final DownloadFragment owner;
    public final float startValue;
    public final float endValue;

    public ProgressUpdateListener(DownloadFragment owner, float startValue, float endValue) {
        this.owner = owner;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float ratio = (Float) animation.getAnimatedValue();
        // The delta is cut to a whole number: with start 80, end 20 and value 0.5 it is 30, so the
        // text reads "50 %" and the progress is 0.5.
        int delta = (int) (ratio * (this.startValue - this.endValue));
        String percentText = ((int) endValue + delta) + " %";
        DownloadFragment downloadFragment = this.owner;
        downloadFragment.progressAnimation.setProgress((endValue + delta) / 100.0f);
        downloadFragment.percentText.setText(percentText);
    }
}
