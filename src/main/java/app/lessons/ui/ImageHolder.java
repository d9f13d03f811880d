/*
 * A RecyclerView holder that keeps an ImageView, assigned after construction rather than looked
 * up.
 */
package app.lessons.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

public final class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(View itemView) {
        super(itemView);
    }
}
