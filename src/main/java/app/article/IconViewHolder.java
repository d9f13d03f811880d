/*
 * Row holder whose icon field starts null; the constructor only passes the view on.
 */
package app.article;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

public final class IconViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public IconViewHolder(View itemView) { super(itemView); }
}
