/*
 * Row holder for a title and a number TextView; both stay null until the creating adapter assigns
 * them.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView numberView;

    public ItemViewHolder(View view) {
        super(view);
    }
}
