/*
 * Holder for a comment input card; its binding is assigned right after construction so binding can
 * reach the edit field and prompt.
 */
package app.lesson.ui3;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import databinding.ItemCommentEditBinding;

public final class EditHolder extends RecyclerView.ViewHolder {
    public ItemCommentEditBinding binding;

    public EditHolder(View view) {
        super(view);
    }
}
