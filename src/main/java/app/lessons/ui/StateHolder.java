package app.lessons.ui;

import recycler.BaseViewHolder;

import android.view.View;

import androidx.lifecycle.S_2;

/**
 * The state field stays null until assigned after construction.
 */
public final class StateHolder extends BaseViewHolder {
    public S_2 state;

    public StateHolder(View itemView) {
        super(itemView);
    }
}
