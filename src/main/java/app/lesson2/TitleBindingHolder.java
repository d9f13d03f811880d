/*
 * Holds a text-lesson title row and keeps the inflated Overlay12 binding, which LessonAdapter
 * assigns after construction.
 */
package app.lesson2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleBindingHolder extends RecyclerView.ViewHolder {
    public headers.Overlay12 binding;

    public TitleBindingHolder(View view) {
        super(view);
    }
}
