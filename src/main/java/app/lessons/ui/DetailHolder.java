package app.lessons.ui;

import recycler.BaseViewHolder;

import android.view.View;
import android.widget.TextView;

/**
 * Both text views stay null until the owner assigns them.
 */
public final class DetailHolder extends BaseViewHolder {
    public TextView titleView;
    public TextView valueView;

    public DetailHolder(View itemView) {
        super(itemView);
    }
}
