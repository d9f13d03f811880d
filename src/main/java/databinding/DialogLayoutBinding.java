package databinding;

import android.view.LayoutInflater;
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

    private DialogLayoutBinding(ConstraintLayout rootView, LinearLayout llContent, MaterialTextView btnCurrentMonth,
            MaterialTextView btnNextMonth, MaterialTextView btnAllMonths) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.btnCurrentMonth = btnCurrentMonth;
        this.btnNextMonth = btnNextMonth;
        this.btnAllMonths = btnAllMonths;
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
}
