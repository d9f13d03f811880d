/*
 * Holds the thumbnail, count and title views of one album row; MultiTypeAdapter fills these public
 * fields right after constructing it.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView countView;
    public TextView titleView;

    public AlbumViewHolder(View itemView) {
        super(itemView);
    }
}
