/*
 * Binds the dialog_quarter_options tree, resolving the card container and the two option rows with
 * their price texts. inflate creates the tree without a parent. bind then checks the five views in
 * order, returning the binding or throwing with the name of the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.myApp.mazala.kuakiroho.R;

/**
 * Binding of layout dialog_quarter_options used as the adults/children price choice: the card
 * (container) holds the adults option and the children's option, each with its price text.
 */
public final class LoginBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout container;
    public final ConstraintLayout adultsOption;
    public final MaterialTextView adultsPriceText;
    public final ConstraintLayout kidsOption;
    public final MaterialTextView kidsPriceText;

    private LoginBinding(ConstraintLayout root, LinearLayout container, ConstraintLayout adultsOption,
            MaterialTextView adultsPriceText, ConstraintLayout kidsOption, MaterialTextView kidsPriceText) {
        this.root = root;
        this.container = container;
        this.adultsOption = adultsOption;
        this.adultsPriceText = adultsPriceText;
        this.kidsOption = kidsOption;
        this.kidsPriceText = kidsPriceText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With a null parent the root's XML layout params are not applied, so whatever later adds
     * getRoot() to a window or parent decides its size.
     */
    public static LoginBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_quarter_options, null, false));
    }

    /**
     * Unlike the ViewBindings lookups elsewhere, findViewById here also tests rootView itself, so
     * an id on the root would match the root.
     */
    public static LoginBinding bind(View rootView) {
        // id is reassigned before each lookup so the exception below names the view that was
        // missing; the order is background, firstOption, firstOptionText, secondOption,
        // secondOptionText.
        int id = R.id.background;
        LinearLayout container = rootView.findViewById(id);
        if (container != null) {
            id = R.id.firstOption;
            ConstraintLayout adultsOption = rootView.findViewById(id);
            if (adultsOption != null) {
                id = R.id.firstOptionText;
                MaterialTextView adultsPriceText = rootView.findViewById(id);
                if (adultsPriceText != null) {
                    id = R.id.secondOption;
                    ConstraintLayout kidsOption = rootView.findViewById(id);
                    if (kidsOption != null) {
                        id = R.id.secondOptionText;
                        MaterialTextView kidsPriceText = rootView.findViewById(id);
                        if (kidsPriceText != null) {
                            // Casting rootView assumes the layout's root is a ConstraintLayout.
                            return new LoginBinding((ConstraintLayout) rootView, container, adultsOption,
                                    adultsPriceText, kidsOption, kidsPriceText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
