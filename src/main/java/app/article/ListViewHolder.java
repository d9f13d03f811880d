package app.article;

import S0.X_2;

import android.view.View;

import Q5.h_2;

/**
 * The body field starts null and must be assigned before use.
 */
public final class ListViewHolder extends X_2{

    public h_2 body;
    public ListViewHolder(View itemView) { super(itemView); }
}
