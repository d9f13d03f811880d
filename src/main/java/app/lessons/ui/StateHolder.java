/*
 * A RecyclerView holder with a state field of type S_2, left null until assigned after
 * construction.
 */
package app.lessons.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import databinding.ItemCardTextBinding;

public final class StateHolder extends RecyclerView.ViewHolder {
    public androidx.lifecycle.S_2 state;

    public StateHolder(View itemView) {
        super(itemView);
    }
}
