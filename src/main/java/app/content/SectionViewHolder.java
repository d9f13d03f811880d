/*
 * Holds a title and a subtitle TextView for one row; the constructor leaves both unset for the
 * caller to assign.
 */
package app.content;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView subtitle;
    public SectionViewHolder(View itemView) {
        super(itemView);
    }

}
