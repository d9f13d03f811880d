package app.lesson.ui2;

import recycler.BaseViewHolder;

import android.view.View;

public final class DataHolder extends BaseViewHolder {
    /**
     * Not set by the constructor, so it is null until assigned.
     */
    public views.ActivityHolder chart;

    public DataHolder(View v) {
        super(v);
    }
}
