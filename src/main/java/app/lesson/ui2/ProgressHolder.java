/*
 * View holder with one ItemTextBinding field, progress, null until assigned after construction.
 */
package app.lesson.ui2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class ProgressHolder extends RecyclerView.ViewHolder {
    public app.binding.ItemTextBinding progress;

    public ProgressHolder(View v) {
        super(v);
    }
}
