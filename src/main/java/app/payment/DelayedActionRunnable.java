/*
 * Runs one of several deferred UI actions chosen by an integer kind, casting the target according
 * to that kind. Kinds 0 and 1 are posted by OptionClickListener after the payment prompt is
 * dismissed. They set the shared token view model's failed flag and then show an overlay built
 * from the stored row and column. Any other kind treats the target as a CoverImageSaveCallback and
 * refreshes one item of its menu list.
 */
package app.payment;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.lesson.ui.CoverImageSaveCallback;
import app.lesson.ui.LessonFragment;
import app.util.ViewUtils;

public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int row;
    public final int column;

    /**
     * The argument order differs from the field order: kind comes last, after row and column.
     */
    public DelayedActionRunnable(Object target, int row, int column, int kind) {
        this.kind = kind;
        this.target = target;
        this.row = row;
        this.column = column;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TokenFragment tokenFragment = (TokenFragment) this.target;
                tokenFragment.getClass();
                TokenFragment.viewModel.failed = false;
                ViewUtils.showOverlay(tokenFragment.createRoboItem(this.row, this.column, false), tokenFragment.container, new ActionRunnable(2));
                return;
            case 1:
                TokenFragment tokenFragment2 = (TokenFragment) this.target;
                tokenFragment2.getClass();
                TokenFragment.viewModel.failed = true;
                ViewUtils.showOverlay(tokenFragment2.createRoboItem(this.row, this.column, true), tokenFragment2.container, new ActionRunnable(2));
                return;
            default:
                CoverImageSaveCallback coverImageSaveCallback = (CoverImageSaveCallback) this.target;
                coverImageSaveCallback.getClass();
                int selected = LessonFragment.sharedViewModel.getLessonCategory();
                int currentRow = this.row;
                // The refresh happens only when the stored row equals the lesson category
                // currently selected in the shared view model; otherwise the run does nothing. The
                // column is used as the adapter position, so row 2 and column 5 with category 2
                // redraws item 5 only.
                if (currentRow == selected) {
                    RecyclerView.Adapter adapter = ((RecyclerView) coverImageSaveCallback.owner.binding.menuList).getAdapter();
                    Objects.requireNonNull(adapter);
                    adapter.notifyItemRangeChanged(this.column, 1);
                    return;
                }
                return;
        }
    }
}
