/*
 * RecyclerView row holder exposing a TextView field that the constructor leaves null for the
 * binder to set.
 */
package app.stories;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
	public TextView titleView;
	public TitleViewHolder(final View itemView) {
		super(itemView);
	}
}
