/*
 * RecyclerView row holder; the constructor leaves the public image view field null for outside
 * code to assign.
 */
package app.lessons;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageViewHolder(View view) {
        super(view);
    }
}
