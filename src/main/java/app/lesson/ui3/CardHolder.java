/*
 * Holder for the section card row; its card binding is assigned by the creator right after
 * construction, before any bind.
 */
package app.lesson.ui3;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import databinding.LessonCardBinding;

public final class CardHolder extends RecyclerView.ViewHolder {
    public LessonCardBinding binding;

    public CardHolder(View view) {
        super(view);
    }
}
