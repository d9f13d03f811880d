/*
 * Adds spacing around RevisionFragment list rows by adapter position: none at the sides or top of
 * the first row, a wider top gap above the second, and narrower side insets on the last.
 */
package com.myApp.mazala.kuakiroho.biblia;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final BibleReadingActivity.RevisionFragment host;
    public SpacingItemDecoration(BibleReadingActivity.RevisionFragment host) {
        this.host = host;
    }
    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Sizes are 15, 30 and 50 dp scaled by density; for example, at density 2 they become 30,
        // 60 and 100 px.
        int small = (int) (15 * ViewUtils.getDensity(host.host));
        int medSmall = (int) (30 * ViewUtils.getDensity(host.host));
        int medium = (int) (50 * ViewUtils.getDensity(host.host));


        // Checked before position 0, so a one-item list gets last-item spacing. Only this branch
        // sets a bottom gap; the others keep the zero that super leaves.
        if (parent.getAdapter() != null && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {//last item
            outRect.top = small;
            outRect.bottom = small;
            outRect.right = medSmall;
            outRect.left = medSmall;
        }
        else if (parent.getAdapter() != null && parent.getChildAdapterPosition(view) == 0) {//first item gets no spacing
            outRect.top = 0;
            outRect.right = 0;
            outRect.left = 0;
        }
        else if (parent.getAdapter() != null && parent.getChildAdapterPosition(view) == 1) {
            outRect.top = medSmall;
            outRect.right = medium;
            outRect.left = medium;
        }
        else {
            outRect.top = small;
            outRect.right = medium;
            outRect.left = medium;
        }


    }
}
