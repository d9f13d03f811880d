package app.overlay;

import android.view.View;

/**
 * Binding of a one-view layout (kind 11: btn_select, whose root is the button itself): root and
 * view may be the same view.
 */
public final class Overlay {
    public final int kind;
    public final View root;
    public final View view;

    public Overlay(int kind, View root, View view) {
        this.kind = kind;
        this.root = root;
        this.view = view;
    }
}
