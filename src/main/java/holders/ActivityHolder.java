/*
 * Holds a layout root and one button that are already built, and hands the root to anything that
 * expects a ViewBinding; kind is stored and not read in this class.
 */
package holders;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for layout fragment_second_5 (Second5Fragment): the root and its cancel button.
 */
public final class ActivityHolder implements androidx.viewbinding.ViewBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final Button button;

    /**
     * The views are taken as given, with no null check, unlike the bind methods that look views up
     * by ID.
     */
    public ActivityHolder(int kind, ConstraintLayout root, Button button) {
        this.kind = kind;
        this.root = root;
        this.button = button;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
