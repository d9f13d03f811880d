/*
 * Binds the verifying_auth_layout tree: a FrameLayout root with a card, a logo image, a title, two
 * dividers and a start button. inflate inflates the layout and forwards it to bind. bind resolves
 * the six children one by one and throws at the first missing id, so any binding it returns has
 * every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import android.widget.TextView;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout verifying_auth_layout.
 */
public final class VerifyingAuthLayoutBinding implements ViewBinding {
    public final FrameLayout root;
    public final MaterialButton btnStartVerification;
    public final LinearLayout card;
    public final ImageView cursorLogo;
    /**
     * Both dividers are typed as plain View, so any view class carrying these ids satisfies bind.
     */
    public final View dividerContent;
    public final View dividerTitle;
    public final TextView tvTitle;

    private VerifyingAuthLayoutBinding(FrameLayout root, MaterialButton btnStartVerification, LinearLayout card, ImageView cursorLogo, View dividerContent, View dividerTitle, TextView tvTitle) {
        this.root = root;
        this.btnStartVerification = btnStartVerification;
        this.card = card;
        this.cursorLogo = cursorLogo;
        this.dividerContent = dividerContent;
        this.dividerTitle = dividerTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static VerifyingAuthLayoutBinding inflate(LayoutInflater inflater) {
        // No parent and no attach are passed, so the caller receives a detached root and places it
        // itself.
        return inflate(inflater, null, false);
    }

    public static VerifyingAuthLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build the root's layout params from it even when
        // the root is not attached.
        View root = inflater.inflate(R.layout.verifying_auth_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run from btnStartVerification to tvTitle. Each failure throws a
     * NullPointerException whose text is the missing id's resource name, e.g. a layout without
     * tvTitle reports that id only after the other five were found.
     */
    public static VerifyingAuthLayoutBinding bind(View rootView) {
        MaterialButton btnStartVerification = ViewBindings.findChildViewById(rootView, R.id.btnStartVerification);
        if (btnStartVerification == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnStartVerification)));
        }
        LinearLayout card = ViewBindings.findChildViewById(rootView, R.id.card);
        if (card == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.card)));
        }
        ImageView cursorLogo = ViewBindings.findChildViewById(rootView, R.id.cursorLogo);
        if (cursorLogo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cursorLogo)));
        }
        View dividerContent = ViewBindings.findChildViewById(rootView, R.id.dividerContent);
        if (dividerContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.dividerContent)));
        }
        View dividerTitle = ViewBindings.findChildViewById(rootView, R.id.dividerTitle);
        if (dividerTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.dividerTitle)));
        }
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTitle)));
        }
        // The root must be a FrameLayout; any other type throws ClassCastException here, after
        // every child lookup succeeded.
        return new VerifyingAuthLayoutBinding((FrameLayout) rootView, btnStartVerification, card, cursorLogo, dividerContent, dividerTitle, tvTitle);
    }
}
