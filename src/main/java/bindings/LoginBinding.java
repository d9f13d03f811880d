package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.LinearLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout dialog_quarter_options.
 */
public final class LoginBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout background;
    public final ConstraintLayout firstOption;
    public final MaterialTextView firstOptionText;
    public final ConstraintLayout secondOption;
    public final MaterialTextView secondOptionText;

    private LoginBinding(ConstraintLayout root, LinearLayout background, ConstraintLayout firstOption, MaterialTextView firstOptionText, ConstraintLayout secondOption, MaterialTextView secondOptionText) {
        this.root = root;
        this.background = background;
        this.firstOption = firstOption;
        this.firstOptionText = firstOptionText;
        this.secondOption = secondOption;
        this.secondOptionText = secondOptionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_quarter_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginBinding bind(View rootView) {
        LinearLayout background = ViewBindings.findChildViewById(rootView, R.id.background);
        if (background == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.background)));
        }
        ConstraintLayout firstOption = ViewBindings.findChildViewById(rootView, R.id.firstOption);
        if (firstOption == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.firstOption)));
        }
        MaterialTextView firstOptionText = ViewBindings.findChildViewById(rootView, R.id.firstOptionText);
        if (firstOptionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.firstOptionText)));
        }
        ConstraintLayout secondOption = ViewBindings.findChildViewById(rootView, R.id.secondOption);
        if (secondOption == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.secondOption)));
        }
        MaterialTextView secondOptionText = ViewBindings.findChildViewById(rootView, R.id.secondOptionText);
        if (secondOptionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.secondOptionText)));
        }
        return new LoginBinding((ConstraintLayout) rootView, background, firstOption, firstOptionText, secondOption, secondOptionText);
    }
}
