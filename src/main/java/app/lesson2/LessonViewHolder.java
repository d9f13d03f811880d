/*
 * Row holder for a RecyclerView; the constructor leaves titleView null until assigned elsewhere.
 */
package app.lesson2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class LessonViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;

    public LessonViewHolder(View view) {
        super(view);
    }

}
