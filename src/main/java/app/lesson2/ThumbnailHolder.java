package app.lesson2;

import S0.X_2;

import android.view.View;
import android.widget.ImageView;

/**
 * The constructor only passes the view on, leaving thumbnail null until it is assigned.
 */
public final class ThumbnailHolder extends X_2 {
    public ImageView thumbnail;

    public ThumbnailHolder(View view) {
        super(view);
    }
}
