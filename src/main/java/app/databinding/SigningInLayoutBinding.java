/*
 * Binds the signing_in_layout tree: a FrameLayout root with a header, a logo, a card, an account
 * email text, a progress bar and a status text. Either inflate overload ends in bind, which looks
 * up the six children in a fixed order and throws on the first missing one, naming its resource.
 * The finished binding holds those views in final public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout signing_in_layout.
 */
public final class SigningInLayoutBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView accountEmailAddress;
    public final LinearLayout card;
    public final LinearLayout header;
    public final ImageView logoImage;
    public final ProgressBar progressIndicator;
    public final TextView statusText;

    /**
     * The constructor is private; bind is the only way in, and it passes views already checked for
     * null.
     */
    private SigningInLayoutBinding(FrameLayout root, TextView accountEmailAddress, LinearLayout card, LinearLayout header, ImageView logoImage, ProgressBar progressIndicator, TextView statusText) {
        this.root = root;
        this.accountEmailAddress = accountEmailAddress;
        this.card = card;
        this.header = header;
        this.logoImage = logoImage;
        this.progressIndicator = progressIndicator;
        this.statusText = statusText;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * This is a shortcut with no parent and no attach; the returned root is detached and has no
     * parent-derived layout params.
     */
    public static SigningInLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SigningInLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it hands back the layout root; adding it by hand
        // afterwards keeps bind working on that root in both cases.
        View root = inflater.inflate(R.layout.signing_in_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in this order: accountEmailAddress, card, header, logoImage,
     * progressIndicator, statusText. With header and statusText both missing, only header is
     * reported, because the method throws at the first gap.
     */
    public static SigningInLayoutBinding bind(View rootView) {
        TextView accountEmailAddress = ViewBindings.findChildViewById(rootView, R.id.accountEmailAddress);
        if (accountEmailAddress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.accountEmailAddress)));
        }
        LinearLayout card = ViewBindings.findChildViewById(rootView, R.id.card);
        if (card == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.card)));
        }
        LinearLayout header = ViewBindings.findChildViewById(rootView, R.id.header);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.header)));
        }
        ImageView logoImage = ViewBindings.findChildViewById(rootView, R.id.logoImage);
        if (logoImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.logoImage)));
        }
        ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, R.id.progressIndicator);
        if (progressIndicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progressIndicator)));
        }
        TextView statusText = ViewBindings.findChildViewById(rootView, R.id.statusText);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.statusText)));
        }
        // This is reached only after all six checks pass; a root of another type than FrameLayout
        // fails with ClassCastException.
        return new SigningInLayoutBinding((FrameLayout) rootView, accountEmailAddress, card, header, logoImage, progressIndicator, statusText);
    }
}
