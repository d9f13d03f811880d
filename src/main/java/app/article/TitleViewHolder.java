/*
 * Row holder whose title field starts null; the constructor only passes the view on.
 */
package app.article;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class TitleViewHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public TitleViewHolder(View itemView) { super(itemView); }
}
