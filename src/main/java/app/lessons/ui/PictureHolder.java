package app.lessons.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A picture row; iconView stays null until assigned after construction.
 */
public final class PictureHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;

    public PictureHolder(View itemView) {
        super(itemView);
    }
}
