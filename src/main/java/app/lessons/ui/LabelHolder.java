package app.lessons.ui;

import recycler.BaseViewHolder;

import android.view.View;
import android.widget.TextView;

/**
 * The text view stays null until the owner assigns it.
 */
public final class LabelHolder extends BaseViewHolder {
    public TextView textView;

    public LabelHolder(View itemView) {
        super(itemView);
    }
}
