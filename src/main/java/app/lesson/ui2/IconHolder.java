package app.lesson.ui2;

import recycler.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;

/**
 * View holder with a single icon image view.
 */
public final class IconHolder extends BaseViewHolder {
    /**
     * The constructor does not set this; it remains null until assigned.
     */
    public ImageView icon;

    public IconHolder(View v) {
        super(v);
    }
}
