/*
 * Holds the purchase-success views: a coordinator root with a container, a content frame, a Lottie
 * animation view, a button and a text view. The public constructor only stores what it is given,
 * with no lookup or null check, so callers must find the views themselves and pass them in.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout fragment_purchase_success.
 */
public final class FragmentPurchaseSuccessBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final LinearLayout container;
    public final FrameLayout layoutContent;
    public final LottieAnimationView lottieAnimation;
    public final MaterialButton materialButton;
    public final TextView textView5;

    public FragmentPurchaseSuccessBinding(CoordinatorLayout root, LinearLayout container, FrameLayout layoutContent,
            LottieAnimationView lottieAnimation, MaterialButton materialButton, TextView textView5) {
        this.root = root;
        this.container = container;
        this.layoutContent = layoutContent;
        this.lottieAnimation = lottieAnimation;
        this.materialButton = materialButton;
        this.textView5 = textView5;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
