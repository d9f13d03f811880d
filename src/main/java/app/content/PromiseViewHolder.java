/*
 * Holds one promise row: it looks up the cover image, title and date views once, by resource ID,
 * and registers the adapter as the click listener for the whole row. Because of that, the adapter
 * handles every row click.
 */
package app.content;

import androidx.recyclerview.widget.RecyclerView;

import app.lesson.ui2.ContentListAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class PromiseViewHolder extends RecyclerView.ViewHolder {
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView dateText;

    public PromiseViewHolder(ContentListAdapter binding, View itemBinding) {
        super(itemBinding);
        MaterialCardView cardView =  itemBinding.findViewById(2131296482);
        coverImage = itemBinding.findViewById(2131296563);
        titleText = itemBinding.findViewById(2131296776);
        dateText = itemBinding.findViewById(2131297402);
        // Every row built with the same adapter shares that one listener, which has to work out
        // which row was clicked from the view it is given.
        itemBinding.setOnClickListener(binding);
    }
}
