/*
 * Start and end hooks for SelectionAdapter's selection animations, chosen by kind. Kind 0, used
 * when entering selection, shows the toolbar and disables rightView clicks at the start, then
 * enables the back-press callback and sets selectionModeActive at the end. Any other kind, used
 * when leaving, does nothing extra at the start; at the end it hides the toolbar, restores
 * rightView clicks, clears the flag and disables the callback.
 */
package app.quotes;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SelectionAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final SelectionAdapter adapter;

    public SelectionAnimatorListener(SelectionAdapter selectionAdapter, int i) {
        this.kind = i;
        this.adapter = selectionAdapter;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0:
                // Because the flag is set only here, MotionProgressListener kind 0 keeps moving
                // the side views for the whole entry animation.
                QuotesListFragment.backPressCallback.setEnabled(true);
                QuotesListFragment.selectionModeActive = true;
                return;
            default:
                // 8 is View.GONE, and the 0 passed at the start of the kind-0 animation is
                // View.VISIBLE.
                this.adapter.toolbar.setVisibility(8);
                this.adapter.rightView.setClickable(true);
                QuotesListFragment.selectionModeActive = false;
                QuotesListFragment.backPressCallback.setEnabled(false);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 0:
                this.adapter.toolbar.setVisibility(0);
                this.adapter.rightView.setClickable(false);
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }
}
