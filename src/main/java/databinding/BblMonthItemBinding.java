package databinding;

import android.widget.TextView;

/**
 * Binding for layout bbl_month_item, a single TextView (labelView) that is also the root.
 */
public final class BblMonthItemBinding implements androidx.viewbinding.ViewBinding {
    public final TextView rootView;
    public final TextView labelView;

    public BblMonthItemBinding(TextView rootView, TextView labelView) {
        this.rootView = rootView;
        this.labelView = labelView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
