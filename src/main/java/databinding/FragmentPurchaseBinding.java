/*
 * Inflates the purchase layout, whose root is a MotionLayout, and fills the fields with plain
 * findViewById lookups. No view is checked afterwards, so an id absent from the layout leaves its
 * field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout fragment_purchase: a cover image under a collapsing header (a MotionLayout)
 * above the list of sections.
 */
public final class FragmentPurchaseBinding implements androidx.viewbinding.ViewBinding {
    public final MotionLayout rootView;
    /**
     * The same object as rootView, set in the constructor, so both names reach one MotionLayout.
     */
    public final MotionLayout motionLayout;
    public final ConstraintLayout container;
    public final ImageView image;
    public final TextView headerText;
    public final TextView headerOverlay;
    public final TextView caption;
    public final ProgressBar progress;
    public final RecyclerView recyclerView;

    private FragmentPurchaseBinding(MotionLayout rootView, ConstraintLayout container, ImageView image, TextView headerText,
            TextView headerOverlay, TextView caption, ProgressBar progress, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.motionLayout = rootView;
        this.container = container;
        this.image = image;
        this.headerText = headerText;
        this.headerOverlay = headerOverlay;
        this.caption = caption;
        this.progress = progress;
        this.recyclerView = recyclerView;
    }

    @Override
    public MotionLayout getRoot() {
        return rootView;
    }

    /**
     * Takes a parent for layout parameters but passes false for attaching, so the returned root is
     * not attached to parent. The cast throws ClassCastException if the layout's root is not a
     * MotionLayout.
     */
    public static FragmentPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        MotionLayout root = (MotionLayout) inflater.inflate(R.layout.fragment_purchase, parent, false);
        // Each findViewById result takes the type of the constructor parameter it fills, so a view
        // of the wrong type under an id throws ClassCastException here.
        return new FragmentPurchaseBinding(root, root.findViewById(R.id.container), root.findViewById(R.id.image),
                root.findViewById(R.id.headerText), root.findViewById(R.id.headerOverlay), root.findViewById(R.id.caption),
                root.findViewById(R.id.progress), root.findViewById(R.id.recyclerView));
    }
}
