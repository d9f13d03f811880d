package app.lessons.ui;

import recycler.BaseViewHolder;

import android.view.View;

import widgets.ChartView;

/**
 * The chart view is not set by the constructor and stays null until assigned.
 */
public final class ChartHolder extends BaseViewHolder {
    public ChartView chartView;

    public ChartHolder(View itemView) {
        super(itemView);
    }
}
