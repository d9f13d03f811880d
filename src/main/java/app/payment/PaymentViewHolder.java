/*
 * Row holder that only passes the item view to RecyclerView. Its text view array and
 * ItemCourseBinding field start null and are assigned from outside.
 */
package app.payment;

import android.view.View;
import android.widget.TextView;

import app.databinding.ItemCourseBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class PaymentViewHolder extends RecyclerView.ViewHolder {
    public TextView[] textViews;
    public ItemCourseBinding lessonItem;

    public PaymentViewHolder(View view) {
        super(view);
    }
}
