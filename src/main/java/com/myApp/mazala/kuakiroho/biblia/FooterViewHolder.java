/*
 * Wraps the inflated notice view so ReadingDaysAdapter can return it at position 0.
 */
package com.myApp.mazala.kuakiroho.biblia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(View itemView) {
        super(itemView);
    }
}
