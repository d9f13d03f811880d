package app.article;

import S0.X_2;

import android.view.View;
import android.widget.TextView;

/**
 * Holds a text view; the field stays null until something assigns it.
 */
public final class TextViewHolder extends X_2{

    public TextView text;
    public TextViewHolder(View itemView) { super(itemView); }
}
