/*
 * Holds the view of one month row; its public binding field stays null until the adapter that
 * creates the holder assigns it.
 */
package app.bible.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import androidx.annotation.NonNull;

import databinding.BblMonthItemBinding;

public final class MonthViewHolder extends RecyclerView.ViewHolder {
    public BblMonthItemBinding binding;
    public MonthViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
