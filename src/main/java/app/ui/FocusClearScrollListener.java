/*
 * Scroll listener that clears focus from a screen's search input once the user starts dragging a
 * list, or, for kind 2, keeps RecyclerView's fast scroller in step with the list. kind picks the
 * behaviour and fixes the runtime type that target must have. A target of the wrong type throws
 * ClassCastException on the first matching callback.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.quotes.QuotesListFragment;

/**
 * For onScrollStateChanged, newState 1 is RecyclerView.SCROLL_STATE_DRAGGING.
 */
public final class FocusClearScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    /**
     * kind 0 expects a HymnSearchFragment, kind 1 a QuotesListFragment and kind 2 the fast
     * scroller; with any other value both callbacks return without doing anything.
     */
    public FocusClearScrollListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (kind) {
            case 0:
                if (newState == 1) {
                    ((HymnSearchFragment) this.target).inputText.clearFocus();
                }
                return;
            case 1:
                if (newState == 1) {
                    ((QuotesListFragment) this.target).inputText.clearFocus();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 2:
                // Recomputes the scroll bar thumbs after the list has scrolled: the target is
                // RecyclerView's FastScroller, whose package-private updateScrollPosition does it.
                try {
                    // getDeclaredMethod searches only the target's own class, not its
                    // superclasses. Any reflective failure is rethrown unchecked, so it ends the
                    // scroll callback with a crash.
                    java.lang.reflect.Method update = this.target.getClass().getDeclaredMethod("updateScrollPosition", int.class, int.class);
                    update.setAccessible(true);
                    update.invoke(this.target, recyclerView.computeHorizontalScrollOffset(), recyclerView.computeVerticalScrollOffset());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            default:
                return;
        }
    }
}
