/*
 * Holds a plain paragraph row; text is null until LessonAdapter assigns the TextView it created as
 * the item view.
 */
package app.lesson2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ContentTextHolder extends RecyclerView.ViewHolder {
    public TextView text;

    public ContentTextHolder(View view) {
        super(view);
    }
}
