package app.article;

import S0.X_2;

import android.view.View;

import I1.c_2;

/**
 * The content field starts null and must be assigned before use.
 */
public final class ContentViewHolder extends X_2{

    public c_2 content;
    public ContentViewHolder(View itemView) { super(itemView); }
}
