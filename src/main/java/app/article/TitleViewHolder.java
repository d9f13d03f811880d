package app.article;

import S0.X_2;

import android.view.View;
import android.widget.TextView;

/**
 * Holds a title view; the field stays null until something assigns it.
 */
public final class TitleViewHolder extends X_2{

    public TextView title;
    public TitleViewHolder(View itemView) { super(itemView); }
}
