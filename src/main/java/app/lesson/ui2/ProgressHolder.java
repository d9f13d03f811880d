package app.lesson.ui2;

import recycler.BaseViewHolder;

import android.view.View;

public final class ProgressHolder extends BaseViewHolder {
    /**
     * Not set by the constructor; it is null until assigned.
     */
    public binding.ItemTextBinding progress;

    public ProgressHolder(View v) {
        super(v);
    }
}
