/*
 * Minimal view holder whose thumb image is assigned after construction, by ImageAdapter.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

public final class ThumbHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public ImageView thumb;

    public ThumbHolder(View view) {
        super(view);
    }
}
