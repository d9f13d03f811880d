/*
 * Holder for one page button in the nested grid. As PagesAdapter builds it, the binding's root and
 * view are the same MaterialButton, so the adapter becomes that button's click listener and the
 * button takes the model's highlight color.
 */
package app.lesson.ui3;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.overlay.Overlay;

public final class ButtonHolder extends RecyclerView.ViewHolder {
    public final Overlay binding;

    public ButtonHolder(PagesAdapter pagesAdapter, Overlay binding) {
        super((MaterialButton) binding.root);
        this.binding = binding;
        ((MaterialButton) binding.root).setOnClickListener(pagesAdapter);
        int highlightColor = ((LessonViewModel) pagesAdapter.data).getHighlightColor(pagesAdapter.context);
        ((MaterialButton) binding.view).setBackgroundColor(highlightColor);
    }
}
