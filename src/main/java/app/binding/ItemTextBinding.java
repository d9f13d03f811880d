/*
 * Inflates item_text_card and binds its single text view, throwing a NullPointerException that
 * names the id when the view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout item_text_card: one text view in a constraint layout.
 */
public final class ItemTextBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final TextView textView;

    private ItemTextBinding(ConstraintLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemTextBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_text_card, null, false));
    }

    /**
     * findViewById also matches the root view itself, unlike ViewBindings.findChildViewById, which
     * the other bindings use.
     */
    public static ItemTextBinding bind(View rootView) {
        TextView textView = rootView.findViewById(R.id.item_text_view);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_text_view));
        }
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ItemTextBinding((ConstraintLayout) rootView, textView);
    }
}
