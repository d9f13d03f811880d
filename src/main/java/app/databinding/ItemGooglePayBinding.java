/*
 * Wraps an inflated item_google_pay view tree so callers reach its card, title and two progress
 * labels through typed fields instead of repeated lookups. inflate builds the tree and hands it to
 * bind. bind looks up each required child in a fixed order and either returns a filled binding or
 * throws naming the first missing id. The fields are final, so a binding keeps the views it was
 * made with.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout item_google_pay (a lesson row with a two-label progress line).
 */
public final class ItemGooglePayBinding implements ViewBinding {
    /**
     * This is the same object getRoot returns; bind fills it with the view it was given, cast to
     * ConstraintLayout.
     */
    public final ConstraintLayout rootView;
    public final CardView cardView;
    public final TextView titleText;
    public final LinearLayout progressLayout;
    public final MaterialTextView progressText1;
    public final MaterialTextView progressText2;

    /**
     * It is public, so a binding can also be built from views found some other way; no null checks
     * happen here, unlike in bind.
     */
    public ItemGooglePayBinding(ConstraintLayout rootView, CardView cardView, TextView titleText,
                                LinearLayout progressLayout, MaterialTextView progressText1, MaterialTextView progressText2) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.titleText = titleText;
        this.progressLayout = progressLayout;
        this.progressText1 = progressText1;
        this.progressText2 = progressText2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemGooglePayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The attach flag is passed as false so the parent only supplies layout params; with true
        // the inflater would return the parent instead of the new root, and bind needs the root.
        View root = inflater.inflate(R.layout.item_google_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGooglePayBinding bind(View rootView) {
        // One id variable is reassigned before each lookup, so when a lookup returns null the
        // chain falls through with id still naming that view; a missing title_text, for example,
        // leaves id at R.id.title_text for the message.
        int id = R.id.card_view;
        CardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.progress_layout;
                LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
                if (progressLayout != null) {
                    id = R.id.progress_text1;
                    MaterialTextView progressText1 = ViewBindings.findChildViewById(rootView, id);
                    if (progressText1 != null) {
                        id = R.id.progress_text2;
                        MaterialTextView progressText2 = ViewBindings.findChildViewById(rootView, id);
                        if (progressText2 != null) {
                            return new ItemGooglePayBinding((ConstraintLayout) rootView, cardView, titleText,
                                    progressLayout, progressText1, progressText2);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
