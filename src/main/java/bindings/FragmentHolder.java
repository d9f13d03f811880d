/*
 * Holds the root and cancel button of fragment_second_6, together with an int kind chosen by
 * whoever builds it. getRoot gives ViewBinding users the ConstraintLayout.
 */
package bindings;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for layout fragment_second_6 (Second6Fragment): the root and its cancel button.
 */
public final class FragmentHolder implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final Button button;
    public final int kind;

    public FragmentHolder(ConstraintLayout root, Button button, int kind) {
        this.root = root;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
