/*
 * Holds a rounded image row in text lessons; LessonAdapter sets image to the same view it passes
 * in as the item view.
 */
package app.lesson2;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ShapeImageHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public ShapeImageHolder(View view) {
        super(view);
    }
}
