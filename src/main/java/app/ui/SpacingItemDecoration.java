/*
 * Adds spacing around RecyclerView items. Every item gets left, right and top offsets, and the
 * last adapter position also gets a bottom offset. The two-argument constructor sets both spacings
 * with layoutMode 0. The no-argument constructor uses layoutMode 1 and leaves both spacings at 0
 * until the public fields are set; in that mode the last item's bottom gap is four times the
 * vertical spacing.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int horizontalSpacing, verticalSpacing;
    public final int layoutMode;


    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.layoutMode = 0;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    public SpacingItemDecoration() {
        this.layoutMode = 1;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (layoutMode) {
            case 0:
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = horizontalSpacing; // horizontal space between items
                outRect.left = horizontalSpacing; // horizontal space between items
                outRect.top = verticalSpacing;    // vertical space between items
                if (parent.getAdapter() != null) {
                    // Only the last position gets a bottom gap, so gaps between items come from
                    // top offsets alone and are not doubled.
                    if (parent.getChildAdapterPosition(view) == (parent.getAdapter().getItemCount() - 1)) {
                        outRect.bottom = verticalSpacing; // bottom space for the last item
                    }
                }
                break;
            default:
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                outRect.right = horizontalSpacing; // horizontal space between items
                outRect.left = horizontalSpacing; // horizontal space between items
                outRect.top = verticalSpacing;    // vertical space between items

                if (parent.getAdapter() != null) {
                    if (position == (parent.getAdapter().getItemCount() - 1)) {
                        // For example, a verticalSpacing of 8 gives the last item a bottom gap of
                        // 32.
                        outRect.bottom = verticalSpacing * 4; // bottom space for the last item
                    }
                }
                break;
        }
    }
}
