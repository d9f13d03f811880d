package app.lesson.ui3;

import S0.X_2;

import android.view.View;

import androidx.lifecycle.S_2;

public final class CardHolder extends X_2 {
    /**
     * Assigned by CommentsAdapter right after construction for view type 2, not by the
     * constructor.
     */
    public S_2 binding;

    public CardHolder(View view) {
        super(view);
    }
}
