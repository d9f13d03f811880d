/*
 * Row holder whose body field starts null; the constructor only passes the view on.
 */
package app.article;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import headers.Overlay12;

public final class ListViewHolder extends RecyclerView.ViewHolder{

    public Overlay12 body;
    public ListViewHolder(View itemView) { super(itemView); }
}
