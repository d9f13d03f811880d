/*
 * Holds a text-lesson card row; LessonAdapter sets binding after building the holder, so binding
 * is null until then.
 */
package app.lesson2;

import android.view.View;

import databinding.ItemCardTextBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BibleTextHolder extends RecyclerView.ViewHolder {
    public ItemCardTextBinding binding;

    public BibleTextHolder(View view) {
        super(view);
    }
}
