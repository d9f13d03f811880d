/*
 * Inflates the dialog_delete_account layout and hands back its scroll area, message text and two
 * buttons as one object whose public fields callers read directly. Both inflate forms build the
 * view tree and pass its root to bind. bind looks up each child in turn and throws on the first
 * one missing, so a binding exists only when all four views were found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.material.button.MaterialButton;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout dialog_delete_account.
 */
public final class DialogDeleteAccountBinding implements ViewBinding {
    /**
     * Same view that getRoot returns; bind casts the layout's top view to FrameLayout, so a layout
     * whose root has another type fails there with a ClassCastException.
     */
    public final FrameLayout root;
    public final NestedScrollView dialogScroll;
    public final TextView dialogText;
    public final MaterialButton noBtn;
    public final MaterialButton yesBtn;

    /**
     * Private, so bind is the only way in, and it passes only views it has already checked for
     * null.
     */
    private DialogDeleteAccountBinding(FrameLayout root, NestedScrollView dialogScroll, TextView dialogText, MaterialButton noBtn, MaterialButton yesBtn) {
        this.root = root;
        this.dialogScroll = dialogScroll;
        this.dialogText = dialogText;
        this.noBtn = noBtn;
        this.yesBtn = yesBtn;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Builds a detached tree: with no parent, the root's layout_ attributes get no container to be
     * read against until the view is added somewhere.
     */
    public static DialogDeleteAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the tree itself; parent only shapes the root's layout params,
     * and the view is added by hand when attachToParent is true, which then needs a non-null
     * parent or addView throws.
     */
    public static DialogDeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDeleteAccountBinding bind(View rootView) {
        NestedScrollView dialogScroll = ViewBindings.findChildViewById(rootView, R.id.dialogScroll);
        if (dialogScroll == null) {
            // Lookups run in field order, so only the first missing view is named, by its full
            // resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.dialogScroll)));
        }
        TextView dialogText = ViewBindings.findChildViewById(rootView, R.id.dialogText);
        if (dialogText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.dialogText)));
        }
        MaterialButton noBtn = ViewBindings.findChildViewById(rootView, R.id.noBtn);
        if (noBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.noBtn)));
        }
        MaterialButton yesBtn = ViewBindings.findChildViewById(rootView, R.id.yesBtn);
        if (yesBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.yesBtn)));
        }
        return new DialogDeleteAccountBinding((FrameLayout) rootView, dialogScroll, dialogText, noBtn, yesBtn);
    }
}
