/*
 * Binds the message_dialog tree: a FrameLayout root, a card container, the dialog's card, a linear
 * container, an exclamation icon and a message text. inflate(inflater) inflates with no parent,
 * and the three-argument form can attach to one; both end in bind. bind checks each child straight
 * after its lookup and throws at the first one missing, so the order of checks decides which id a
 * broken layout reports.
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
 * Binding for layout message_dialog.
 */
public final class MessageDialogBinding implements ViewBinding {
    /**
     * It is public and final, and is the same view getRoot returns.
     */
    public final FrameLayout root;
    public final FrameLayout dialogCardContainer;
    public final LinearLayout dialogContainer;
    public final ImageView iconDialogExclamation;
    public final TextView messageConfirmationDialog;
    public final MaterialCardView messageDialogCardView;

    private MessageDialogBinding(FrameLayout root, FrameLayout dialogCardContainer, LinearLayout dialogContainer, ImageView iconDialogExclamation, TextView messageConfirmationDialog, MaterialCardView messageDialogCardView) {
        this.root = root;
        this.dialogCardContainer = dialogCardContainer;
        this.dialogContainer = dialogContainer;
        this.iconDialogExclamation = iconDialogExclamation;
        this.messageConfirmationDialog = messageConfirmationDialog;
        this.messageDialogCardView = messageDialogCardView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * No parent and no attach are passed, so the root gets no parent-derived layout params and
     * stays detached until the caller adds it.
     */
    public static MessageDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MessageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the new root rather than the parent;
        // the root is added by hand only on request.
        View root = inflater.inflate(R.layout.message_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is followed by its own check, so a missing dialogContainer throws before
     * iconDialogExclamation is even searched.
     */
    public static MessageDialogBinding bind(View rootView) {
        FrameLayout dialogCardContainer = ViewBindings.findChildViewById(rootView, R.id.dialogCardContainer);
        if (dialogCardContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.dialogCardContainer)));
        }
        LinearLayout dialogContainer = ViewBindings.findChildViewById(rootView, R.id.dialogContainer);
        if (dialogContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.dialogContainer)));
        }
        ImageView iconDialogExclamation = ViewBindings.findChildViewById(rootView, R.id.iconDialogExclamation);
        if (iconDialogExclamation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iconDialogExclamation)));
        }
        TextView messageConfirmationDialog = ViewBindings.findChildViewById(rootView, R.id.messageConfirmationDialog);
        if (messageConfirmationDialog == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.messageConfirmationDialog)));
        }
        MaterialCardView messageDialogCardView = ViewBindings.findChildViewById(rootView, R.id.messageDialogCardView);
        if (messageDialogCardView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.messageDialogCardView)));
        }
        // This is reached only when all five children exist; a root that is not a FrameLayout
        // throws ClassCastException here.
        return new MessageDialogBinding((FrameLayout) rootView, dialogCardContainer, dialogContainer, iconDialogExclamation, messageConfirmationDialog, messageDialogCardView);
    }
}
