package app.lesson3;

import S0.X_2;

import android.view.View;
import android.widget.TextView;

public final class LabelViewHolder extends X_2 {
    /**
     * The constructor does not bind label; it must be assigned before use.
     */
    public TextView label;

    public LabelViewHolder(View rootView) {
        super(rootView);
    }
}
