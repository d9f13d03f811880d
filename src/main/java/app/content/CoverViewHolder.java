/*
 * Row holder for a cover image, a nested RecyclerView and a title; the constructor only passes the
 * item view up, so the fields stay null until a caller assigns them.
 */
package app.content;


import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CoverViewHolder extends RecyclerView.ViewHolder {

        public ImageView coverImage;

        public RecyclerView recyclerView;

        public TextView titleText;

        public CoverViewHolder(View itemBinding) {
            super(itemBinding);
        }
}
