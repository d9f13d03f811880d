/*
 * A RecyclerView holder that keeps an ActivityCardBinding, assigned after construction.
 */
package app.lessons.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import panels.ActivityCardBinding;

public final class ChartHolder extends RecyclerView.ViewHolder {
    public ActivityCardBinding chartView;

    public ChartHolder(View itemView) {
        super(itemView);
    }
}
