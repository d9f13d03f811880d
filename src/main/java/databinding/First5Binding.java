/*
 * Holds the fragment_first5 root and its button. The public constructor stores both views as
 * given, with no lookup or null check, so callers supply views they have already found.
 */
package databinding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for layout fragment_first5: the root and its button.
 */
public final class First5Binding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final Button button;

    public First5Binding(ConstraintLayout rootView, Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
