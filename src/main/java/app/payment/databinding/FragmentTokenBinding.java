/*
 * Holds the token screen's root layout, token input field and toolbar title, handed in already
 * looked up, so the fragment reads them through fields and returns the root through getRoot().
 */
package app.payment.databinding;

import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of the token screen's layout, built by TokenFragment after its own view checks.
 */
public final class FragmentTokenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText tokenInput;
    public final MaterialTextView toolbarTitle;

    /**
     * Stores the views exactly as given; nothing here checks them for null.
     */
    public FragmentTokenBinding(ConstraintLayout root, EditText tokenInput, MaterialTextView toolbarTitle) {
        this.root = root;
        this.tokenInput = tokenInput;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
