package app.lesson3;

import S0.X_2;

import android.view.View;

public final class EntryViewHolder extends X_2 {
    /**
     * entry stays null until it is assigned after construction.
     */
    public Q5.h_2 entry;

    public EntryViewHolder(View rootView) {
        super(rootView);
    }
}
