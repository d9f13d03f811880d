package app.content;

import S0.X_2;

import android.view.View;
import android.widget.TextView;

/**
 * Both fields stay null until whoever creates the holder assigns them.
 */
public final class TitleViewHolder extends X_2 {
    public TextView title;
    public TextView subtitle;
    public TitleViewHolder(View itemView) {
        super(itemView);
    }

}
