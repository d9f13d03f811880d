package app.ui2;

import S0.X_2;

import android.view.View;
import android.widget.TextView;

/**
 * Both text views start null; LessonMenuAdapter assigns them right after constructing the holder.
 */
public final class ItemViewHolder extends X_2 {
    public TextView titleView;
    public TextView numberView;

    public ItemViewHolder(View view) {
        super(view);
    }
}
