package app.article;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import Q5.h_2;

/**
 * The body field starts null and must be assigned before use.
 */
public final class ListViewHolder extends RecyclerView.ViewHolder{

    public h_2 body;
    public ListViewHolder(View itemView) { super(itemView); }
}
