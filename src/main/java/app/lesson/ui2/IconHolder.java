package app.lesson.ui2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

/**
 * View holder with a single icon image view.
 */
public final class IconHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor does not set this; it remains null until assigned.
     */
    public ImageView icon;

    public IconHolder(View v) {
        super(v);
    }
}
