package databinding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding for layout fragment_splash, which has no views with ids.
 */
public final class SplashBinding {
    public final FrameLayout rootView;

    private SplashBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static SplashBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SplashBinding((FrameLayout) rootView);
    }
}
