/*
 * RecyclerView view holder whose binding and text views start null, since the constructor only
 * hands the view to the superclass.
 */
package app.payment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemCourseBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemCourseBinding binding;
    public TextView[] textViews;

    public ItemViewHolder(View view) {
        super(view);
    }
}
