/*
 * Reacts to the end of animations owned by a DownloadFragment, branching on kind. Kind 0 sets the
 * status text to a string resource. Kind 1 hides the content layout and calls
 * checkNetworkAndLoad(). Any other kind reads download progress from the fragment's static view
 * model, then either animates progressAnimation toward the new share of the total or replays the
 * loading animation.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.util.ViewUtils;

public final class ProgressAnimListener extends AnimatorListenerAdapter {

    public final int kind;
    public final DownloadFragment host;

    public ProgressAnimListener(DownloadFragment host, int i) {
        this.kind = i;
        this.host = host;
    }

@Override
public final void onAnimationEnd(Animator animation) {
    switch (this.kind) {
        case 0:
            super.onAnimationEnd(animation);
            this.host.statusText.setText(this.host.getString(2131952053));
            break;
        case 1:
            this.host.contentLayout.setVisibility(View.GONE);
            this.host.checkNetworkAndLoad();
            break;
        default:
            Object itemValue = DownloadFragment.pauseViewModel.progressLiveData.getValue();
            Integer progress = (Integer) itemValue;

            Integer total = (Integer) DownloadFragment.pauseViewModel.savedState.get("totalProgressCount");
            int totalCount = total != null ? total : 0;

            DownloadFragment host = this.host;
            // A null progress value, or a missing or zero totalProgressCount, skips the bar
            // update, which also keeps totalCount from being a divisor below. The loading
            // animation gets one repeat and is played again only while no terminal state has been
            // sent.
            if (progress == null || totalCount == 0) {
                if (DownloadFragment.terminalStateSent) {
                    host.loadingAnimation.setRepeatCount(1);
                } else {
                    host.loadingAnimation.setRepeatCount(1);
                    host.loadingAnimation.playAnimation();
                }
                break;
            } else {
                int progressValue = progress;
                Log.e("tag", "onChanged: downloadProgressCount == " + progressValue);
                // Any pending uiTask callback on mainHandler is dropped once a real progress value
                // arrives.
                DownloadFragment.mainHandler.removeCallbacks(DownloadFragment.uiTask);
                if (!DownloadFragment.terminalStateSent) {
                    ValueAnimator animator = host.progressAnimator;
                    // The shared progressAnimator is cancelled and cleared of older listeners, so
                    // only this run's update and end listeners stay attached.
                    animator.cancel();
                    animator.removeAllUpdateListeners();
                    animator.removeAllListeners();
                    float progressWidth = host.progressAnimation.getWidth();
                    float scaledWidth = (int) (ViewUtils.getDensity(host.hostActivity) * progressWidth);
                    float widthPerFile = scaledWidth / totalCount;
                    float travelPx = widthPerFile * progressValue;
                    float targetWidth = scaledWidth;
                    // The density scaling cancels out, leaving progressValue / totalCount * 100.
                    // For example 3 of 12 files gives 25, animated from the current progress times
                    // 100 over 500 ms.
                    float calculatedPercentage = (travelPx / targetWidth) * 100.0f;

                    float currentProgressPercentage = host.progressAnimation.getProgress() * 100f;

                    animator.addUpdateListener(new ProgressUpdateListener(host, calculatedPercentage, currentProgressPercentage));
                    animator.addListener(new ProgressAnimationListener(host, calculatedPercentage, progressValue, totalCount));

                    AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
                    animator.setInterpolator(interpolator);
                    animator.setDuration(500);
                    animator.start();
                } else if (host.progressAnimation.getProgress() != 1.0f && host.progressAnimation.getProgress() != 0.0f) {
                    // After a terminal state the loading animation replays once, and only when the
                    // bar stands part-way, neither at 0 nor at 1.
                    Log.e("tag", "runProgressAnimation: progress 2 == " + host.progressAnimation.getProgress());
                    Log.e("tag", "runProgressAnimation: runProgressAnimation");
                    host.loadingAnimation.setRepeatCount(1);
                    host.loadingAnimation.playAnimation();
                }
                break;
            }
    }
}
}
