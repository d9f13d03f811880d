/*
 * RecyclerView view holder exposing a thumbnail ImageView field that the constructor leaves null
 * for callers to set.
 */
package app.lesson2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

public final class ThumbnailHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;

    public ThumbnailHolder(View view) {
        super(view);
    }
}
