/*
 * Inflates the lesson_recycler layout and checks that its one RecyclerView is present before
 * building the binding, so callers can use recycler without a null check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout lesson_recycler: a full-screen list of lesson items.
 */
public final class EmailEntryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recycler;

    private EmailEntryBinding(ConstraintLayout root, RecyclerView recycler) {
        this.root = root;
        this.recycler = recycler;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Only a three-argument form exists here; passing attachToParent true with a null parent fails
     * at addView.
     */
    public static EmailEntryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lesson_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the recycler id when it is absent, and ClassCastException
     * when the layout's root is not a ConstraintLayout.
     */
    public static EmailEntryBinding bind(View rootView) {
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
        if (recycler == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler)));
        }
        return new EmailEntryBinding((ConstraintLayout) rootView, recycler);
    }
}
