/*
 * Holder for a text row; its text binding is assigned by the creator right after construction.
 */
package app.lesson.ui3;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import app.binding.ItemTextBinding;

public final class BindingHolder extends RecyclerView.ViewHolder {
    public ItemTextBinding binding;

    public BindingHolder(View view) {
        super(view);
    }
}
