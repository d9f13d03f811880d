/*
 * RecyclerView holder with a single image view slot, left null by the constructor.
 */
package app.lesson3;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageViewHolder(View rootView) {
        super(rootView);
    }
}
