package app.payment;

import android.view.View;
import android.widget.TextView;

import binding.ItemCourseBinding;
import recycler.BaseViewHolder;

public final class OptionViewHolder extends BaseViewHolder {
    public ItemCourseBinding binding;
    public TextView[] optionViews;

    /**
     * binding and optionViews start null, and this constructor sets neither.
     */
    public OptionViewHolder(View view) {
        super(view);
    }
}
