package app.lesson2;

import S0.X_2;

import android.view.View;

import androidx.lifecycle.S_2;

/**
 * The constructor only passes the view on, leaving owner null until it is assigned.
 */
public final class OwnerHolder extends X_2 {
    public S_2 owner;

    public OwnerHolder(View itemView) {
        super(itemView);
    }
}
