/*
 * Moves a MotionLayout, the adapter's side views and its toolbar in step with a ValueAnimator's
 * float value. As progress p goes from 0 to 1, the left view slides by -ListAlpha*p and the right
 * view by +ListAlpha*p. Both side views fade as 1-p, while the toolbar fades in as p.
 * SelectionAdapter uses kind 0 for the long-press entry animation, which moves the side views only
 * while selectionModeActive is false. Any other kind always moves them.
 */
package app.quotes;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class MotionProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final SelectionAdapter adapter;
    public final MotionLayout layout;

    public MotionProgressListener(SelectionAdapter selectionAdapter, MotionLayout motionLayout, int i) {
        this.kind = i;
        this.adapter = selectionAdapter;
        this.layout = motionLayout;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0:
                // Example: if ListAlpha were 100, then at p = 0.5 the left view sits at -50 with
                // alpha 0.5, and the toolbar alpha is also 0.5.
                float progress = (Float) animation.getAnimatedValue();
                this.layout.setProgress(progress);
                // selectionModeActive is set true only when the kind-0 animation ends, so the side
                // views move through the whole entry animation unless the mode was already active.
                if (!QuotesListFragment.selectionModeActive) {
                    SelectionAdapter selectionAdapter = this.adapter;
                    selectionAdapter.leftView.setTranslationX((-QuotesListFragment.ListAlpha) * progress);
                    selectionAdapter.leftView.setAlpha(1.0f - progress);
                    selectionAdapter.rightView.setTranslationX(QuotesListFragment.ListAlpha * progress);
                    selectionAdapter.rightView.setAlpha(1.0f - progress);
                    selectionAdapter.toolbar.setAlpha(progress);
                    return;
                }
                return;
            default:
                // SelectionAdapter.onClick runs this kind from 1 down to 0, so the same formulas
                // bring the side views back and fade the toolbar out.
                float progress2 = (Float) animation.getAnimatedValue();
                this.layout.setProgress(progress2);
                SelectionAdapter selectionAdapter2 = this.adapter;
                selectionAdapter2.leftView.setTranslationX((-QuotesListFragment.ListAlpha) * progress2);
                selectionAdapter2.leftView.setAlpha(1.0f - progress2);
                selectionAdapter2.rightView.setTranslationX(QuotesListFragment.ListAlpha * progress2);
                selectionAdapter2.rightView.setAlpha(1.0f - progress2);
                selectionAdapter2.toolbar.setAlpha(progress2);
                return;
        }
    }
}
