/*
 * A RecyclerView holder with title and value TextViews, both left null until assigned.
 */
package app.lessons.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class DetailHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView valueView;

    public DetailHolder(View itemView) {
        super(itemView);
    }
}
