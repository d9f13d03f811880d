/*
 * RecyclerView view holder carrying an ItemCardTextBinding field, owner, which the constructor
 * leaves null for callers to assign.
 */
package app.lesson2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import databinding.ItemCardTextBinding;

public final class OwnerHolder extends RecyclerView.ViewHolder {
    public ItemCardTextBinding owner;

    public OwnerHolder(View itemView) {
        super(itemView);
    }
}
