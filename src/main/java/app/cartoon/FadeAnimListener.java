/*
 * Follow-up for fade animations on a CartoonWeekFragment. Mode 0 hides the faded retry text and
 * starts the week download again through downloadWeek with the fragment's activity. Any other mode
 * replaces the message text with the error_broadcast_publishing string once the animation ends.
 */
package app.cartoon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;
import com.myApp.mazala.kuakiroho.R;

public final class FadeAnimListener extends AnimatorListenerAdapter {

    public final int mode;
    public final CartoonWeekFragment fragment;

    public FadeAnimListener(CartoonWeekFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                ((MaterialTextView) fragment.binding.retryText).setVisibility(View.GONE);
                CartoonWeekFragment.downloadWeek(fragment, fragment.activity);
                break;
            default:
                super.onAnimationEnd(animator);
                ((TextView) fragment.binding.messageText).setText(fragment.getString(R.string.error_broadcast_publishing));
        }
    }
}
