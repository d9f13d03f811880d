package app.widget;

import android.widget.TextView;

import headers.Overlay12;

/**
 * A single-TextView binding built from an inflated view; kind tells which layout it came from
 * (20: the comment row).
 */
public final class TextBinding extends Overlay12 {
    public final int kind;

    public TextBinding(int kind, TextView root, TextView title) {
        super(root, title);
        this.kind = kind;
    }
}
