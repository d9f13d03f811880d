/*
 * Holder exposing a TextView field that the constructor leaves null; whoever creates the holder
 * must assign it.
 */
package app.lesson.ui3;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class CommentHeaderHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public CommentHeaderHolder(View view) {
        super(view);
    }
}
