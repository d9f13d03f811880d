package app.lessons.ui;

import recycler.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;

/**
 * The icon view stays null until the owner assigns it.
 */
public final class IconHolder extends BaseViewHolder {
    public ImageView iconView;

    public IconHolder(View itemView) {
        super(itemView);
    }
}
