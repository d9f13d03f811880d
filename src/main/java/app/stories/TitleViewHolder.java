package app.stories;

import recycler.BaseViewHolder;

import android.view.View;
import android.widget.TextView;

/**
 * Holds a title TextView that stays null until it is assigned after construction.
 */
public final class TitleViewHolder extends BaseViewHolder {
	public TextView titleView;
	public TitleViewHolder(final View itemView) {
		super(itemView);
	}
}
