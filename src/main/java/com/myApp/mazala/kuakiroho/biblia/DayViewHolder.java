/*
 * Holds one day row for ReadingDaysAdapter; dayLabel stays null until the adapter assigns it after
 * construction.
 */
package com.myApp.mazala.kuakiroho.biblia;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DayViewHolder extends RecyclerView.ViewHolder {
    public TextView dayLabel;
    public DayViewHolder(View itemView) {
        super(itemView);
    }
}
