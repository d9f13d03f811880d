/*
 * Row holder for a quarter cover; its three views are public and stay null until
 * QuarterCoverAdapter.onCreateViewHolder assigns them.
 */
package app.lesson.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class QuarterViewHolder extends RecyclerView.ViewHolder {
    public ImageView coverImage;
    public TextView quarterDateText;
    public TextView quarterNameText;

    public QuarterViewHolder(View itemView) {
        super(itemView);
    }
}
