/*
 * Holds the views of one day row in a plan list; the constructor only passes the item view up, so
 * the creator must assign the public fields before binding.
 */
package app.bible.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

public final class PlanDayViewHolder extends RecyclerView.ViewHolder {

    public MaterialCardView cardView;
    public TextView dateText;
    public TextView titleText;
    public TextView subtitleText;
    public TextView detailText;
    public TextView countText;

    public PlanDayViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
