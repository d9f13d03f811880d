package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout fragment_article_download: the weekly article downloader (status and message
 * texts, loading animation, close button).
 */
public final class LoginBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout mainLayout;
    public final ConstraintLayout contentLayout;
    public final ImageView closeButton;
    public final TextView statusText;
    public final MaterialTextView messageText;
    public final ConstraintLayout loadingLayout;
    public final LottieAnimationView loadingAnimation;
    public final TextView third;
    public final ConstraintLayout fourth;
    public final MaterialTextView sixth;

    private LoginBinding(ConstraintLayout rootView, View[] views) {
        this.rootView = rootView;
        this.mainLayout = (ConstraintLayout) views[0];
        this.contentLayout = (ConstraintLayout) views[1];
        this.closeButton = (ImageView) views[2];
        this.statusText = (TextView) views[3];
        this.messageText = (MaterialTextView) views[4];
        this.loadingLayout = (ConstraintLayout) views[5];
        this.loadingAnimation = (LottieAnimationView) views[6];
        this.third = (TextView) views[7];
        this.fourth = (ConstraintLayout) views[8];
        this.sixth = (MaterialTextView) views[9];
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_article_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginBinding bind(View rootView) {
        int[] ids = {R.id.main_layout, R.id.content_layout, R.id.close_button, R.id.status_text, R.id.message_text,
                R.id.loading_layout, R.id.loading_animation, R.id.third, R.id.fourth, R.id.sixth};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new LoginBinding((ConstraintLayout) rootView, views);
    }
}
