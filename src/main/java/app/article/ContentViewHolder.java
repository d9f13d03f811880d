package app.article;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import I1.c_2;

/**
 * The content field starts null and must be assigned before use.
 */
public final class ContentViewHolder extends RecyclerView.ViewHolder{

    public c_2 content;
    public ContentViewHolder(View itemView) { super(itemView); }
}
