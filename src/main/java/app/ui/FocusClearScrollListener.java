package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import S0.J_2;
import S0.i_2;
import app.quotes.QuotesListFragment;

/**
 * For a(), newState 1 is RecyclerView.SCROLL_STATE_DRAGGING.
 */
public final class FocusClearScrollListener extends J_2 {
    public final int kind;
    public final Object target;

    public FocusClearScrollListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(RecyclerView recyclerView, int newState) {
        switch (kind) {
            case 0:
                // Clearing focus as soon as the user drags lets the focus listener for kinds 0 and
                // 9 hide the keyboard.
                if (newState == 1) {
                    ((HymnSearchFragment) this.target).searchView.clearFocus();
                }
                return;
            case 1:
                if (newState == 1) {
                    ((QuotesListFragment) this.target).searchView.clearFocus();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 2:
                // Recomputes the scroll bar thumbs after the list has scrolled.
                int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                i_2 scroller = (i_2) this.target;

                int computeVerticalScrollRange = scroller.s.computeVerticalScrollRange();
                int height = scroller.r;
                int minRange = scroller.a;
                // A bar is needed only when the content exceeds the view and the view is at least
                // a pixels long.
                scroller.t = computeVerticalScrollRange - height > 0 && height >= minRange;
                int computeHorizontalScrollRange = scroller.s.computeHorizontalScrollRange();
                int width = scroller.q;
                scroller.u = computeHorizontalScrollRange - width > 0 && width >= minRange;
                boolean needVertical = scroller.t;
                if (!needVertical && !scroller.u) {
                    // Calls g(0) only when neither bar is needed and v is not already 0.
                    if (scroller.v != 0) {
                        scroller.g(0);
                    }
                } else {
                    if (needVertical) {
                        float heightF = height;
                        // Height 1000, range 4000 and offset 1000 give l = (500 + 1000) * 1000 /
                        // 4000 = 375, and k = min(1000, 1000000 / 4000) = 250.
                        scroller.l = (int) (((heightF / 2.0f) + verticalOffset) * heightF / computeVerticalScrollRange);
                        scroller.k = Math.min(height, (height * height) / computeVerticalScrollRange);
                    }
                    if (scroller.u) {
                        float widthF = width;
                        scroller.o = (int) (((widthF / 2.0f) + horizontalOffset) * widthF / computeHorizontalScrollRange);
                        scroller.n = Math.min(width, (width * width) / computeHorizontalScrollRange);
                    }
                    int state = scroller.v;
                    // g(1) is applied only from states 0 or 1. Other states are left unchanged.
                    if (state == 0 || state == 1) {
                        scroller.g(1);
                    }
                }
                return;
            default:
                return;
        }
    }
}
