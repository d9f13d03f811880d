package app.lesson.ui3;

import S0.X_2;

import android.view.View;

import androidx.lifecycle.S_2;

public final class EditHolder extends X_2 {
    /**
     * Assigned by CommentsAdapter right after construction for view type 3, not by the
     * constructor.
     */
    public S_2 binding;

    public EditHolder(View view) {
        super(view);
    }
}
