/*
 * RecyclerView view holder with an Overlay12 field, panel, which the constructor leaves null for
 * callers to set.
 */
package app.lesson2;

import headers.Overlay12;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class PanelHolder extends RecyclerView.ViewHolder {
    public Overlay12 panel;

    public PanelHolder(View view) {
        super(view);
    }
}
