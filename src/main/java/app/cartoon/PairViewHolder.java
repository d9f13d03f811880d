/*
 * Holder whose two TextViews are left unset by the constructor. PagesAdapter mode 0 fills them
 * right after creating it.
 */
package app.cartoon;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class PairViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView countView;

    public PairViewHolder(View v) {
        super(v);
    }
}
