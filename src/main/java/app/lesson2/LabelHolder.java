package app.lesson2;

import S0.X_2;

import android.view.View;
import android.widget.TextView;

/**
 * The constructor only passes the view on, leaving label null until it is assigned.
 */
public final class LabelHolder extends X_2 {
    public TextView label;

    public LabelHolder(View view) {
        super(view);
    }
}
