/*
 * Inflates or wraps the toolbar_recycler tree and resolves its three required children, a
 * LinearLayout, a RecyclerView and a Toolbar, into fields. Both inflate overloads end in bind,
 * which checks the children one at a time and throws with the resource name of the first it cannot
 * find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout toolbar_recycler.
 */
public final class ToolbarRecyclerBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout primary;
    public final RecyclerView secondary;
    public final Toolbar tertiary;

    private ToolbarRecyclerBinding(LinearLayout root, LinearLayout primary, RecyclerView secondary, Toolbar tertiary) {
        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attaching, so the root's XML layout params are not applied.
     */
    public static ToolbarRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolbarRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the root afterwards lets the parent supply
        // layout params while the returned root stays the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.toolbar_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each check names its own id in the message, so no shared id variable is needed; the order is
     * primary, secondary, tertiary.
     */
    public static ToolbarRecyclerBinding bind(View rootView) {
        LinearLayout primary = ViewBindings.findChildViewById(rootView, R.id.primary);
        if (primary == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.primary)));
        }
        RecyclerView secondary = ViewBindings.findChildViewById(rootView, R.id.secondary);
        if (secondary == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.secondary)));
        }
        Toolbar tertiary = ViewBindings.findChildViewById(rootView, R.id.tertiary);
        if (tertiary == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tertiary)));
        }
        return new ToolbarRecyclerBinding((LinearLayout) rootView, primary, secondary, tertiary);
    }
}
