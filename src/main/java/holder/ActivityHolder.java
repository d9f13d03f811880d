/*
 * Holds three views of an already inflated search layout, passed in by the caller; nothing here
 * inflates the layout or checks the views.
 */
package holder;

import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for layout fragment_search (app.ui.SearchFragment): the verse input, the root and the
 * search button.
 */
public final class ActivityHolder implements androidx.viewbinding.ViewBinding {
    public final EditText inputView;
    public final ConstraintLayout root;
    public final MaterialTextView searchButton;

    public ActivityHolder(EditText inputView, ConstraintLayout root, MaterialTextView searchButton) {
        this.inputView = inputView;
        this.root = root;
        this.searchButton = searchButton;
    }

    /**
     * Returns the ConstraintLayout argument, not the input view that comes first in the
     * constructor.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
