/*
 * A RecyclerView that gives each child grid animation parameters when it has an adapter and a
 * GridLayoutManager, so a GridLayoutAnimationController can order the animation by row and column.
 * Without both, the base behavior applies.
 */
package com.myApp.mazala.kuakiroho;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridRecyclerView extends RecyclerView {
    public GridRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Feeds grid positions to the layout animation so it runs cell by cell.
    @Override
    public final void attachLayoutAnimationParameters(View view, ViewGroup.LayoutParams layoutParams, int i, int i2) {
        LayoutManager layoutManager = getLayoutManager();
        if (getAdapter() == null || !(layoutManager instanceof GridLayoutManager)) {
            super.attachLayoutAnimationParameters(view, layoutParams, i, i2);
            return;
        }
        GridLayoutAnimationController.AnimationParameters animationParameters = (GridLayoutAnimationController.AnimationParameters) layoutParams.layoutAnimationParameters;
        GridLayoutAnimationController.AnimationParameters animationParameters2 = animationParameters;
        // The parameters object is created once per LayoutParams and reused on later layout
        // passes.
        if (animationParameters == null) {
            animationParameters2 = new GridLayoutAnimationController.AnimationParameters();
            layoutParams.layoutAnimationParameters = animationParameters2;
        }
        animationParameters2.count = i2;
        animationParameters2.index = i;
        int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        animationParameters2.columnsCount = spanCount;
        int i3 = i2 / spanCount;
        animationParameters2.rowsCount = i3;
        // Cells are counted back from the last item, and rowsCount is count / span rounded down.
        // With 9 items and 3 spans, index 0 gives i4 = 8, column 0 and row 0, while index 8 gives
        // column 2 and row 2.
        int i4 = i2 - (i + 1);
        animationParameters2.column = (spanCount - 1) - (i4 % spanCount);
        animationParameters2.row = (i3 - 1) - (i4 / spanCount);
    }
}
