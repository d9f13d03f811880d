/*
 * View holder with one public field, chart, left null until assigned after construction.
 */
package app.lesson.ui2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class DataHolder extends RecyclerView.ViewHolder {
    public headers.Overlay12 chart;

    public DataHolder(View v) {
        super(v);
    }
}
