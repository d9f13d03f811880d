/*
 * Plain holder for a selectable quote row. SelectionAdapter fills its title, number and
 * MotionLayout fields right after constructing it, so those fields are null until then.
 */
package app.quotes;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SelectableViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView numberView;
    public MotionLayout motionLayout;

    public SelectableViewHolder(View view) {
        super(view);
    }
}
