package app.lesson3;

import S0.X_2;

import android.view.View;
import android.widget.TextView;

public final class TitleViewHolder extends X_2 {

    /**
     * The constructor does not bind title; it must be assigned before use.
     */
    public TextView title;

    public TitleViewHolder(View rootView) {
        super(rootView);
    }
}
