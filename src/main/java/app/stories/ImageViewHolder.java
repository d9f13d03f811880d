/*
 * RecyclerView row holder whose imageView field the constructor leaves null, to be assigned
 * afterwards.
 */
package app.stories;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
	public ImageView imageView;

	public ImageViewHolder(final View itemView) {
		super(itemView);
	}
}
