/*
 * Holds an image with a caption laid over it; both fields start null, and LessonAdapter sets them
 * after building the FrameLayout.
 */
package app.lesson2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CaptionImageHolder extends RecyclerView.ViewHolder {
    public TextView caption;
    public ImageView image;

    public CaptionImageHolder(View view) {
        super(view);
    }
}
