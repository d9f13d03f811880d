/*
 * Holds a list item view together with a title and a subtitle TextView, which the constructor
 * leaves unset.
 */
package app.lesson.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public final class PageViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView subtitle;

    public PageViewHolder(View view) {
        super(view);
    }
}
