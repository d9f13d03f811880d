/*
 * Row holder for a year header; yearText is assigned by QuarterCoverAdapter after construction.
 */
package app.lesson.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class YearViewHolder extends RecyclerView.ViewHolder {
    public YearViewHolder(View itemView) {
        super(itemView);
    }

    public TextView yearText;
}
