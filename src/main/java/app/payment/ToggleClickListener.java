/*
 * Click handler that makes one option of an OptionsAdapter the single selected item, or clears the
 * selection when that option was already selected.
 */
package app.payment;

import app.lesson.ui.OptionsAdapter;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final OptionsAdapter option;
    public final boolean selected;
    public final int index;

    public ToggleClickListener(OptionsAdapter optionsAdapter, boolean selected, int index) {
        this.option = optionsAdapter;
        this.selected = selected;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        OptionsAdapter optionsAdapter = this.option;
        int previous = optionsAdapter.selectedIndex;
        OptionsAdapter adapterNotifier = optionsAdapter;
        // The previously selected row is redrawn so it shows the lost selection. A value of -1
        // means nothing was selected and no redraw is needed.
        if (previous >= 0) {
            adapterNotifier.notifyItemRangeChanged(previous, 1);
        }
        boolean isSelected = this.selected;
        int position = this.index;
        // For example, clicking index 3 while it is unselected sets selectedIndex to 3, and
        // clicking it while selected sets -1; row 3 is redrawn in both cases.
        optionsAdapter.selectedIndex = isSelected ? -1 : position;
        adapterNotifier.notifyItemRangeChanged(position, 1);
    }
}
