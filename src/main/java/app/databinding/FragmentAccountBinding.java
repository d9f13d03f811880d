/*
 * Inflates the fragment_account layout and collects its twelve child views (cards, icons, titles,
 * header and dialog container) into one object. inflate builds the tree and hands its root to
 * bind. bind looks up every view by id among the root's descendants, in the same order as the
 * fields, and stops at the first one missing by throwing a NullPointerException. A binding is
 * therefore only ever built with every field non-null, and callers read the fields directly
 * without checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.card.MaterialCardView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout fragment_account.
 */
public final class FragmentAccountBinding implements ViewBinding {
    /**
     * The layout's top view, cast from the inflated root in bind; a root of another type throws
     * ClassCastException there instead of producing a binding.
     */
    public final FrameLayout root;
    public final MaterialCardView accountCard;
    public final ImageView accountIcon;
    public final TextView accountSubtitle;
    public final TextView accountTitle;
    public final ImageView cursorLogo;
    public final FrameLayout dialogContainer;
    public final LinearLayout headerLayout;
    public final MaterialCardView logoCard;
    public final MaterialCardView securityCard;
    public final ImageView securityIcon;
    public final MaterialCardView settingsCard;
    public final ImageView settingsIcon;

    /**
     * Private; bind is the only caller and passes each view only after its null check, so a
     * binding never holds a null child.
     */
    private FragmentAccountBinding(FrameLayout root, MaterialCardView accountCard, ImageView accountIcon, TextView accountSubtitle, TextView accountTitle, ImageView cursorLogo, FrameLayout dialogContainer, LinearLayout headerLayout, MaterialCardView logoCard, MaterialCardView securityCard, ImageView securityIcon, MaterialCardView settingsCard, ImageView settingsIcon) {
        this.root = root;
        this.accountCard = accountCard;
        this.accountIcon = accountIcon;
        this.accountSubtitle = accountSubtitle;
        this.accountTitle = accountTitle;
        this.cursorLogo = cursorLogo;
        this.dialogContainer = dialogContainer;
        this.headerLayout = headerLayout;
        this.logoCard = logoCard;
        this.securityCard = securityCard;
        this.securityIcon = securityIcon;
        this.settingsCard = settingsCard;
        this.settingsIcon = settingsIcon;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes have no container to apply to
     * until the view is added elsewhere.
     */
    public static FragmentAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the tree itself. parent only gives the root its layout params,
     * and the root is added by hand when attachToParent is true. With a null parent and
     * attachToParent true, addView throws.
     */
    public static FragmentAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches the root's children and their subtrees but not the
     * root itself, so an id placed on the root view would not be found here.
     */
    public static FragmentAccountBinding bind(View rootView) {
        MaterialCardView accountCard = ViewBindings.findChildViewById(rootView, R.id.accountCard);
        if (accountCard == null) {
            // The message ends with the full resource name of the missing id, so a renamed or
            // removed view in the layout shows up by name at inflate time.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.accountCard)));
        }
        ImageView accountIcon = ViewBindings.findChildViewById(rootView, R.id.accountIcon);
        if (accountIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.accountIcon)));
        }
        TextView accountSubtitle = ViewBindings.findChildViewById(rootView, R.id.accountSubtitle);
        if (accountSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.accountSubtitle)));
        }
        TextView accountTitle = ViewBindings.findChildViewById(rootView, R.id.accountTitle);
        if (accountTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.accountTitle)));
        }
        // Each check stands alone: once one view is missing, the lookups after it never run, so at
        // most one missing id is reported per call.
        ImageView cursorLogo = ViewBindings.findChildViewById(rootView, R.id.cursorLogo);
        if (cursorLogo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cursorLogo)));
        }
        FrameLayout dialogContainer = ViewBindings.findChildViewById(rootView, R.id.dialogContainer);
        if (dialogContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.dialogContainer)));
        }
        LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.headerLayout);
        if (headerLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.headerLayout)));
        }
        MaterialCardView logoCard = ViewBindings.findChildViewById(rootView, R.id.logoCard);
        if (logoCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.logoCard)));
        }
        MaterialCardView securityCard = ViewBindings.findChildViewById(rootView, R.id.securityCard);
        if (securityCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.securityCard)));
        }
        ImageView securityIcon = ViewBindings.findChildViewById(rootView, R.id.securityIcon);
        if (securityIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.securityIcon)));
        }
        MaterialCardView settingsCard = ViewBindings.findChildViewById(rootView, R.id.settingsCard);
        if (settingsCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.settingsCard)));
        }
        ImageView settingsIcon = ViewBindings.findChildViewById(rootView, R.id.settingsIcon);
        if (settingsIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.settingsIcon)));
        }
        // Views are passed in the constructor's parameter order; swapping two views of the same
        // type here would compile but bind the wrong views.
        return new FragmentAccountBinding((FrameLayout) rootView, accountCard, accountIcon, accountSubtitle, accountTitle, cursorLogo, dialogContainer, headerLayout, logoCard, securityCard, securityIcon, settingsCard, settingsIcon);
    }
}
