package app.lesson2;

import app.widget.Overlay;

import S0.X_2;

import android.view.View;

/**
 * The constructor only passes the view on, leaving panel null until it is assigned.
 */
public final class PanelHolder extends X_2 {
    public Overlay panel;

    public PanelHolder(View view) {
        super(view);
    }
}
