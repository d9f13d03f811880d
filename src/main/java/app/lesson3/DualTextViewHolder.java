package app.lesson3;

import S0.X_2;

import android.view.View;
import android.widget.TextView;

public final class DualTextViewHolder extends X_2 {

    /**
     * The constructor binds neither TextView; both must be assigned before use.
     */
    public TextView primaryText, secondaryText;

    public DualTextViewHolder(View rootView) {
        super(rootView);
    }
}
