/*
 * Reacts to one animation in one of two roles fixed by the constructor. In mode 1 it shows the
 * third and extra views when the animation starts; when it ends, it clears and hides the text
 * field and resets the second view. In mode 0, when the animation ends, it reads the task runner's
 * success flag. On success it completes the first Lottie view and fades the second one out; on
 * failure it rewinds the first view and fades the text view in. Both paths chain a
 * LottieEndListener.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatEditText;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

public final class SearchBarAnimListener extends AnimatorListenerAdapter {
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    /**
     * In mode 1 this holds the fourth view and in mode 0 the TaskRunner, so each cast of it is
     * valid only in its own mode.
     */
    public final Object extra;
    public final int mode;

    public SearchBarAnimListener(AppCompatEditText searchBar, View closeBtn, View searchLottie, View finishLottie) {
        this.mode = 1;
        this.firstView = searchBar;
        this.secondView = closeBtn;
        this.thirdView = searchLottie;
        this.extra = finishLottie;
    }

    public SearchBarAnimListener(TaskRunner taskRunner, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView1, MaterialTextView materialTextView) {
        this.mode = 0;
        this.extra = taskRunner;
        this.firstView = lottieAnimationView;
        this.secondView = lottieAnimationView1;
        this.thirdView = materialTextView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        switch (mode){

            case 0 : {
                super.onAnimationEnd(animation);
                // The flag is read only when this animation ends, so it reflects the runner's
                // state at that moment.
                if (((TaskRunner) extra).success) {
                    ((LottieAnimationView) firstView).setProgress(1F);
                    ObjectAnimator animator = ObjectAnimator.ofFloat((LottieAnimationView) secondView, View.ALPHA, 1f, 0f);
                    // When this 200 ms fade ends, the listener swaps in a new animation on
                    // secondView and plays it once.
                    animator.addListener(new LottieEndListener(this, 0));
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.setDuration(200L);
                    animator.start();

                } else {
                    ((LottieAnimationView) firstView).setProgress(0F);
                    ((MaterialTextView) thirdView).setVisibility(View.VISIBLE);
                    ObjectAnimator animator = ObjectAnimator.ofFloat((MaterialTextView) thirdView, View.ALPHA, 0f, 1f);
                    animator.addListener(new LottieEndListener(this, 1));
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.setDuration(300L);
                    animator.start();
                }

                break;
            }

            // Only mode 1 reaches here; resetting translation and alpha lets the second view
            // reappear in place at full opacity the next time it is shown.
            default: {
                ((AppCompatEditText) firstView).setText(null);
                ((AppCompatEditText) firstView).setVisibility(View.GONE);
                secondView.setVisibility(View.GONE);
                secondView.setTranslationX(0f);
                secondView.setAlpha(1f);
                break;
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (mode) {

            case 1 : {
                thirdView.setVisibility(View.VISIBLE);
                ((View)extra).setVisibility(View.VISIBLE);
                break;
            }

            default: {
                super.onAnimationStart(animation);
                break;
            }
        }
    }

}
