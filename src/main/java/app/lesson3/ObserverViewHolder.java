package app.lesson3;

import S0.X_2;

import android.view.View;

import androidx.lifecycle.S_2;

public final class ObserverViewHolder extends X_2 {
    /**
     * observer stays null until it is assigned after construction.
     */
    public S_2 observer;

    public ObserverViewHolder(View rootView) {
        super(rootView);
    }
}
