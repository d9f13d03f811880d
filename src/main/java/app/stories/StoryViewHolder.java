/*
 * RecyclerView row holder carrying an Overlay12 binding that the constructor leaves null for later
 * assignment.
 */
package app.stories;

import androidx.recyclerview.widget.RecyclerView;

import headers.Overlay12;

import android.view.View;

public final class StoryViewHolder extends RecyclerView.ViewHolder {
	public Overlay12 binding ;

	public StoryViewHolder(final View itemView) {
		super(itemView);
	}
}
