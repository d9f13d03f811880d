/*
 * Wraps an already inflated frame that holds the loading animation. bind checks only for null and
 * then casts, so callers inflate the view elsewhere and pass it in.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding for layout dialog_loading: a frame holding the loading animation.
 */
public final class DialogLoadingBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;

    private DialogLoadingBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * A null root gives a NullPointerException whose message is "rootView". A root that is not a
     * FrameLayout fails the cast with ClassCastException.
     */
    public static DialogLoadingBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new DialogLoadingBinding((FrameLayout) rootView);
    }
}
