/*
 * RecyclerView holder with two text view slots; the constructor leaves both null for binding code
 * to fill.
 */
package app.lesson3;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class DualTextViewHolder extends RecyclerView.ViewHolder {

    public TextView primaryText, secondaryText;

    public DualTextViewHolder(View rootView) {
        super(rootView);
    }
}
