package app.cartoon;

import app.adapter.BaseViewHolder;

import android.view.View;
import android.widget.TextView;

/**
 * Both views stay null until the creator assigns them, as PagesAdapter mode 0 does.
 */
public final class PairViewHolder extends BaseViewHolder {

    public TextView titleView;
    public TextView countView;

    public PairViewHolder(View v) {
        super(v);
    }
}
