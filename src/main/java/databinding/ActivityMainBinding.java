/*
 * Inflates or wraps activity_main and gives direct access to the main_frame FrameLayout within the
 * root FrameLayout. inflate builds the tree with no parent and hands it to bind, which throws if
 * main_frame is absent, so a binding never holds a null frame.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout activity_main: a root holding the main_frame fragment container.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout mainFrame;

    private ActivityMainBinding(FrameLayout rootView, FrameLayout mainFrame) {
        this.rootView = rootView;
        this.mainFrame = mainFrame;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static ActivityMainBinding bind(View rootView) {
        FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, R.id.main_frame);
        if (mainFrame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.main_frame)));
        }
        // The cast requires the layout's root to be a FrameLayout; otherwise it throws
        // ClassCastException.
        return new ActivityMainBinding((FrameLayout) rootView, mainFrame);
    }
}
