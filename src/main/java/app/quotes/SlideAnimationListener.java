package app.quotes;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.util.ArrayList;
import java.util.List;

// Moves every card's MotionLayout to the animated progress and slides/fades the
// search bar, fab and toolbar along with it.
public final class SlideAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final QuotesListFragment fragment;
    public final List<MotionLayout> cards;
    public final boolean fadeToLeft;  // also fade out the empty view

    public SlideAnimationListener(QuotesListFragment fragment,
                                   ArrayList<MotionLayout> cards,
                                   boolean fadeToLeft) {
        this.fragment = fragment;
        this.cards = cards;
        this.fadeToLeft = fadeToLeft;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Progress runs from 0 to 1. At 0.25, the search bar sits at -0.25 * slideOffset with
        // alpha 0.75, the fab mirrors it to the right, and the toolbar alpha is 0.25.
        float progress = (float) animation.getAnimatedValue();

        // All cards share one progress value, so they move together.
        for (MotionLayout motionLayout : cards) {
            motionLayout.setProgress(progress);
        }

        if (fadeToLeft) {
            fragment.emptyView.setAlpha(1 - progress);
        }

        // search bar slides left and fab slides right while both fade out; toolbar fades in
        fragment.searchBar.setTranslationX(-QuotesListFragment.ListAlpha * progress);
        View searchBar = fragment.searchBar;
        float remaining = 1 - progress;
        searchBar.setAlpha(remaining);
        fragment.fab.setTranslationX(QuotesListFragment.ListAlpha * progress);
        fragment.fab.setAlpha(remaining);
        fragment.toolbar.setAlpha(progress);
    }
}
