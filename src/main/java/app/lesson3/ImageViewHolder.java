package app.lesson3;

import S0.X_2;

import android.view.View;
import android.widget.ImageView;

public final class ImageViewHolder extends X_2 {

    /**
     * The constructor does not bind imageView; it must be assigned before use.
     */
    public ImageView imageView;

    public ImageViewHolder(View rootView) {
        super(rootView);
    }
}
