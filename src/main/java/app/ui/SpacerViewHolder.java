/*
 * Holds the blank spacer rows, which carry no data and need no fields.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacerViewHolder extends RecyclerView.ViewHolder {

    public SpacerViewHolder(View view) {
        super(view);
    }
    
}
