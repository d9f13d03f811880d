package app.lessons.ui;

import recycler.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;

/**
 * The image view is left null until the owner assigns it.
 */
public final class ImageHolder extends BaseViewHolder {
    public ImageView imageView;

    public ImageHolder(View itemView) {
        super(itemView);
    }
}
