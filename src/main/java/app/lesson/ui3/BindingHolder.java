package app.lesson.ui3;

import S0.X_2;

import android.view.View;

import app.binding.ItemTextBinding;

public final class BindingHolder extends X_2 {
    /**
     * Assigned by CommentsAdapter right after construction for view type 1, not by the
     * constructor.
     */
    public ItemTextBinding binding;

    public BindingHolder(View view) {
        super(view);
    }
}
