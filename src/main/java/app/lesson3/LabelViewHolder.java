/*
 * RecyclerView holder with one label text view, which stays null until assigned after
 * construction.
 */
package app.lesson3;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public TextView label;

    public LabelViewHolder(View rootView) {
        super(rootView);
    }
}
