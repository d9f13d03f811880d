package app.payment;

import android.view.View;
import android.widget.TextView;

import courses.ItemCourseBinding;
import recycler.BaseViewHolder;

/**
 * The fields are public and not set by the constructor, so they stay null until assigned.
 */
public final class PaymentViewHolder extends BaseViewHolder {
    public TextView[] textViews;
    public ItemCourseBinding lessonItem;

    public PaymentViewHolder(View view) {
        super(view);
    }
}
