package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout dialog_layout: a dimmed root holding a rounded box with three options.
 */
public final class DialogLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout llContent;
    public final MaterialTextView btnCurrentMonth;
    public final MaterialTextView btnNextMonth;
    public final MaterialTextView btnAllMonths;
    /** The root, under the name the two-button prompt reads; the same view as rootView. */
    public View root;
    /** Views of the two-button prompt (layout dialog_two_buttons); null for dialog_layout. */
    public View scrollView;
    public View primaryButton;
    public View secondaryButton;

    private DialogLayoutBinding(ConstraintLayout rootView, LinearLayout llContent, MaterialTextView btnCurrentMonth,
            MaterialTextView btnNextMonth, MaterialTextView btnAllMonths) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.btnCurrentMonth = btnCurrentMonth;
        this.btnNextMonth = btnNextMonth;
        this.btnAllMonths = btnAllMonths;
        this.root = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogLayoutBinding inflate(LayoutInflater inflater) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.dialog_layout, null, false);
        return new DialogLayoutBinding(root, root.findViewById(R.id.llContent), root.findViewById(R.id.btnCurrentMonth),
                root.findViewById(R.id.btnNextMonth), root.findViewById(R.id.btnAllMonths));
    }

    /** The two-button prompt (layout dialog_two_buttons): a scrolling box with a primary and a secondary button. */
    public static DialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.dialog_two_buttons, parent, false);
        DialogLayoutBinding binding = new DialogLayoutBinding(root, null, null, null, null);
        binding.scrollView = root.findViewById(R.id.two_button_scroll);
        binding.primaryButton = root.findViewById(R.id.two_button_primary);
        binding.secondaryButton = root.findViewById(R.id.two_button_secondary);
        return binding;
    }
}
