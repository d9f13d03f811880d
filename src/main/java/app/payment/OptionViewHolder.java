/*
 * Plain RecyclerView holder; the constructor only passes the item view up, so binding and both
 * TextView arrays stay null until assigned.
 */
package app.payment;

import android.view.View;
import android.widget.TextView;

import app.databinding.ItemCourseBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public ItemCourseBinding binding;
    public TextView[] optionViews;
    public TextView[] labels;

    public OptionViewHolder(View view) {
        super(view);
    }
}
