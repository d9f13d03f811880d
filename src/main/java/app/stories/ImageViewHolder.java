package app.stories;

import recycler.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;

/**
 * The imageView field stays null until it is assigned after construction.
 */
public final class ImageViewHolder extends BaseViewHolder {
	public ImageView imageView;

	public ImageViewHolder(final View itemView) {
		super(itemView);
	}
}
