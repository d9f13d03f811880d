/*
 * Wraps a fragment_splash root view so callers get it typed as a FrameLayout; bind rejects a null
 * root and casts it, and there is nothing else to resolve.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding for layout fragment_splash, which has no views with ids.
 */
public final class SplashBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;

    private SplashBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static SplashBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of another type throws ClassCastException.
        return new SplashBinding((FrameLayout) rootView);
    }
}
