package app.lessons.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import androidx.lifecycle.S_2;

/**
 * The state field stays null until assigned after construction.
 */
public final class StateHolder extends RecyclerView.ViewHolder {
    public S_2 state;

    public StateHolder(View itemView) {
        super(itemView);
    }
}
