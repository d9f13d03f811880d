package app.ui;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * Holder for the blank padding rows that HymnAdapter places at the top and bottom of the list.
 */
public final class SpacerViewHolder extends BaseViewHolder {

    public SpacerViewHolder(View view) {
        super(view);
    }
    
}
