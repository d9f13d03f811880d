package app.lessons;

import S0.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;

/**
 * The image view field is left unset by the constructor.
 */
public final class ImageViewHolder extends BaseViewHolder {
    public ImageView imageView;

    public ImageViewHolder(View view) {
        super(view);
    }
}
