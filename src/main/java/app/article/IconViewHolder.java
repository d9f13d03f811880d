package app.article;

import S0.X_2;

import android.view.View;
import android.widget.ImageView;

/**
 * Holds an icon view; the field stays null until something assigns it.
 */
public final class IconViewHolder extends X_2{

    public ImageView icon;
    public IconViewHolder(View itemView) { super(itemView); }
}
