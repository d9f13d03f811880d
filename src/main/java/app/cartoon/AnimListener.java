/*
 * Runs the next step when a loading animation on a CartoonWeekFragment ends. It reaches the
 * fragment by casting holder.target. Mode 0 hides the loading layout. Any other mode shows the
 * retry text and fades it in, but only when holder.success is false.
 */
package app.cartoon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.TaskRunner;

import com.google.android.material.textview.MaterialTextView;

public final class AnimListener extends AnimatorListenerAdapter {

    public final int mode;
    public final TaskRunner holder;

    public AnimListener(TaskRunner holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animator) {

        switch (mode) {
            case 0:
                super.onAnimationEnd(animator);
                ((ConstraintLayout) ((CartoonWeekFragment) holder.target).binding.loadingLayout).setVisibility(View.GONE);
                break;

            default:
                super.onAnimationEnd(animator);
                // A successful load leaves the retry text untouched, so only a failed load offers
                // a retry.
                if (!holder.success) {
                   ((MaterialTextView) ((CartoonWeekFragment) holder.target).binding.retryText).setVisibility(View.VISIBLE);
                    // The view is made visible first so the fade is seen: alpha goes from 0 to 1
                    // over 300 ms, easing in and out.
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat((MaterialTextView) ((CartoonWeekFragment) holder.target).binding.retryText, View.ALPHA, 0f, 1f);
                    animator1.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator1.setDuration(300); //0.3sec
                    animator1.start();
                }
        }
    }
}
