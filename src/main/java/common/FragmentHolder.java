package common;

import android.view.View;

/**
 * Binding of a title card (kind 27): the root layout and the card's text view.
 */
public final class FragmentHolder {
    public final View root;
    public final View view;
    public final int kind;

    public FragmentHolder(View root, View view, int kind) {
        this.root = root;
        this.view = view;
        this.kind = kind;
    }
}
