/*
 * Row holder that only passes the item view to RecyclerView. Its text view array and
 * ItemGooglePayBinding field start null and are assigned from outside.
 */
package app.payment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemGooglePayBinding;

public final class LessonViewHolder extends RecyclerView.ViewHolder {
    public TextView[] textViews;
    public ItemGooglePayBinding progressItem;

    public LessonViewHolder(View view) {
        super(view);
    }
}
