/*
 * Row holder whose content field starts null; the constructor only passes the item view on.
 */
package app.article;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import cards.CallbackHolder;

public final class ContentViewHolder extends RecyclerView.ViewHolder{

    public CallbackHolder content;
    public ContentViewHolder(View itemView) { super(itemView); }
}
