/*
 * Holds one row's title, nested verse list and share button; SectionListAdapter assigns these
 * fields after construction.
 */
package app.content;



import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SectionItemViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public RecyclerView list;
    public ImageView shareButton;

    public SectionItemViewHolder(View itemView) {
        super(itemView);
    }

}
