package app.stories;

import recycler.BaseViewHolder;

import views.Overlay;

import android.view.View;

/**
 * The binding field stays null until it is assigned after construction.
 */
public final class StoryViewHolder extends BaseViewHolder {
	public Overlay binding ;

	public StoryViewHolder(final View itemView) {
		super(itemView);
	}
}
