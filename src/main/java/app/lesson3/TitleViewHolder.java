/*
 * RecyclerView holder with one title text view slot, null until assigned after construction.
 */
package app.lesson3;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class TitleViewHolder extends RecyclerView.ViewHolder {

    public TextView title;

    public TitleViewHolder(View rootView) {
        super(rootView);
    }
}
