package app.lessons.ui;

import recycler.BaseViewHolder;

import android.view.View;

import widgets.ToStringHelper;

/**
 * The progress field stays null until assigned after construction.
 */
public final class ProgressHolder extends BaseViewHolder {
    public ToStringHelper progress;

    public ProgressHolder(View itemView) {
        super(itemView);
    }
}
