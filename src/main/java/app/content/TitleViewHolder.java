/*
 * Holds a title and a subtitle TextView for one row; the constructor leaves both unset for the
 * caller to assign.
 */
package app.content;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView subtitle;
    public TitleViewHolder(View itemView) {
        super(itemView);
    }

}
