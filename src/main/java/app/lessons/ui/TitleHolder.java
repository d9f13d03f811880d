package app.lessons.ui;

import recycler.BaseViewHolder;

import android.view.View;
import android.widget.TextView;

/**
 * The text view is left null until the owner assigns it.
 */
public final class TitleHolder extends BaseViewHolder {
    public TextView textView;

    public TitleHolder(View itemView) {
        super(itemView);
    }
}
