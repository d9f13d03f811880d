package app.payment;

import android.view.View;
import android.widget.TextView;

import payitems.ItemGooglePayBinding;
import recycler.BaseViewHolder;

/**
 * The fields are public and not set by the constructor, so they stay null until assigned.
 */
public final class LessonViewHolder extends BaseViewHolder {
    public TextView[] textViews;
    public ItemGooglePayBinding progressItem;

    public LessonViewHolder(View view) {
        super(view);
    }
}
