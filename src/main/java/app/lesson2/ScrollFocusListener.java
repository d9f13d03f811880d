/*
 * Clears focus from a SearchHolder's input field when the user starts dragging the list this
 * listener is attached to. Every kind value, listed or not, runs the same code.
 */
package app.lesson2;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchHolder;

public final class ScrollFocusListener extends RecyclerView.OnScrollListener {
    public final int kind;
    /**
     * Its input must be an EditText, or the cast throws ClassCastException.
     */
    public final SearchHolder holder;
    public ScrollFocusListener(SearchHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }
    /**
     * Reacts only to SCROLL_STATE_DRAGGING. A list that moves or settles without being dragged
     * leaves focus where it is.
     */
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        switch (this.kind) {
            case 0:
                if (state == RecyclerView.SCROLL_STATE_DRAGGING) ((EditText) this.holder.input).clearFocus();
                return;
            case 1:
                if (state == RecyclerView.SCROLL_STATE_DRAGGING) ((EditText) this.holder.input).clearFocus();
                return;
            case 2:
                if (state == RecyclerView.SCROLL_STATE_DRAGGING) ((EditText) this.holder.input).clearFocus();
                return;
            case 3:
                if (state == RecyclerView.SCROLL_STATE_DRAGGING) ((EditText) this.holder.input).clearFocus();
                return;
            case 4:
                if (state == RecyclerView.SCROLL_STATE_DRAGGING) ((EditText) this.holder.input).clearFocus();
                return;
            case 5:
                if (state == RecyclerView.SCROLL_STATE_DRAGGING) ((EditText) this.holder.input).clearFocus();
                return;
            default:
                if (state == RecyclerView.SCROLL_STATE_DRAGGING) ((EditText) this.holder.input).clearFocus();
                return;
        }
    }
}
