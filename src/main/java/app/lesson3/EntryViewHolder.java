/*
 * RecyclerView holder carrying one Overlay12 entry, which stays null until assigned after
 * construction.
 */
package app.lesson3;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class EntryViewHolder extends RecyclerView.ViewHolder {
    public headers.Overlay12 entry;

    public EntryViewHolder(View rootView) {
        super(rootView);
    }
}
