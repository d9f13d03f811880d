package app.ui;

import android.view.View;
import android.widget.ImageView;

public final class ThumbHolder extends S0.X_2 {

    /**
     * This stays null until ImageAdapter.g assigns it after construction.
     */
    public ImageView thumb;

    public ThumbHolder(View view) {
        super(view);
    }
}
