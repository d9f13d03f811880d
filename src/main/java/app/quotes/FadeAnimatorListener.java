package app.quotes;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

// Animator listener for the quote list.
// mode 0, on end: hides the selection toolbar and leaves selection mode.
// other modes, on end: clears and hides the input text and resets the suggestion list.
// mode 1, on start: shows the search bar and the quote list before they are animated in.
public final class FadeAnimatorListener extends AnimatorListenerAdapter {

    public final QuotesListFragment fragment;
    public final int mode;

    public FadeAnimatorListener(QuotesListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch(this.mode) {
            case 0:
                fragment.toolbar.setVisibility(View.GONE);
                fragment.fab.setClickable(true);
                // Selection state is static, so clearing it here affects every QuotesListFragment
                // instance.
                QuotesListFragment.selectedItems.clear();
                QuotesListFragment.selectionModeActive = false;
                QuotesListFragment.backPressCallback.setEnabled(false);
                break;
            default:
                fragment.inputText.setText(null);
                fragment.inputText.setVisibility(View.GONE);
                fragment.suggestionsRecycler.setVisibility(View.GONE);
                // The translation and alpha are reset, so the next time the suggestions are shown
                // they start unshifted and opaque.
                fragment.suggestionsRecycler.setTranslationX(0f);
                fragment.suggestionsRecycler.setAlpha(1);
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch(this.mode) {
            case 1:
                // These views are shown at the start rather than the end, so the animation is
                // visible from its first frame.
                fragment.searchBar.setVisibility(View.VISIBLE);
                fragment.quotesRecycler.setVisibility(View.VISIBLE);
                break;
            default:
                super.onAnimationStart(animation);
        }
    }
}
