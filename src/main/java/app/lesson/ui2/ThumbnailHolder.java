package app.lesson.ui2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

/**
 * View holder with a single thumbnail image view.
 */
public final class ThumbnailHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor leaves this null until something assigns it.
     */
    public ImageView thumbnail;

    public ThumbnailHolder(View v) {
        super(v);
    }
}
