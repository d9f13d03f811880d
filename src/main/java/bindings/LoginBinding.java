/*
 * Inflates one of two layouts and binds it. bind tells them apart by whether a background view
 * exists, fills only that layout's fields, and throws as soon as an expected child is missing.
 * Callers must read only the fields of the layout they inflated.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.myApp.mazala.kuakiroho.R;

/**
 * One binding class for two layouts, as the code uses it: dialog_quarter_options (the quarter
 * choice, inflate(LayoutInflater)) and fragment_article_download (the weekly article downloader,
 * inflate(LayoutInflater, ViewGroup, boolean)). The views of the other layout are null.
 */
public final class LoginBinding implements ViewBinding {
    public final ConstraintLayout root;
    public LinearLayout background;
    public ConstraintLayout firstOption;
    public MaterialTextView firstOptionText;
    public ConstraintLayout secondOption;
    public MaterialTextView secondOptionText;
    public ConstraintLayout mainLayout;
    public ConstraintLayout contentLayout;
    public ImageView closeButton;
    public TextView statusText;
    public MaterialTextView messageText;
    public ConstraintLayout loadingLayout;
    public LottieAnimationView loadingAnimation;
    public TextView third;
    public ConstraintLayout fourth;
    public MaterialTextView sixth;

    private LoginBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's XML layout params are not applied; the caller places the
        // dialog view itself.
        return bind(inflater.inflate(R.layout.dialog_quarter_options, null, false));
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // bind needs for its ConstraintLayout cast.
        View root = inflater.inflate(R.layout.fragment_article_download, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps that behaviour when the caller asks to attach; a null parent
            // here throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginBinding bind(View rootView) {
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        LoginBinding binding = new LoginBinding((ConstraintLayout) rootView);
        // The background id is the only marker: a view that has it is bound as the quarter dialog,
        // and any other as the article downloader.
        if (rootView.findViewById(R.id.background) != null) {
            binding.background = required(rootView, R.id.background);
            binding.firstOption = required(rootView, R.id.firstOption);
            binding.firstOptionText = required(rootView, R.id.firstOptionText);
            binding.secondOption = required(rootView, R.id.secondOption);
            binding.secondOptionText = required(rootView, R.id.secondOptionText);
        } else {
            binding.mainLayout = required(rootView, R.id.main_layout);
            binding.contentLayout = required(rootView, R.id.content_layout);
            binding.closeButton = required(rootView, R.id.close_button);
            binding.statusText = required(rootView, R.id.status_text);
            binding.messageText = required(rootView, R.id.message_text);
            binding.loadingLayout = required(rootView, R.id.loading_layout);
            binding.loadingAnimation = required(rootView, R.id.loading_animation);
            binding.third = required(rootView, R.id.third);
            binding.fourth = required(rootView, R.id.fourth);
            binding.sixth = required(rootView, R.id.sixth);
        }
        return binding;
    }

    private static <T extends View> T required(View rootView, int id) {
        // The search covers the views under the root.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives the full package:type/name, so the message says exactly which
            // view is missing.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
