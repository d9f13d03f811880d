/*
 * Inflates or wraps activity_test_bible and exposes its container FrameLayout beneath the root
 * FrameLayout. Every instance comes from bind, which either finds container or throws a
 * NullPointerException carrying its resource name, so both fields are set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout activity_test_bible: a root FrameLayout holding the container fragment container.
 */
public final class ActivityTestBibleBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout container;

    private ActivityTestBibleBinding(FrameLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityTestBibleBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_test_bible, null, false));
    }

    public static ActivityTestBibleBinding bind(View rootView) {
        // The search covers rootView's descendants only; a container id placed on the root itself
        // would not be found.
        FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.container)));
        }
        return new ActivityTestBibleBinding((FrameLayout) rootView, container);
    }
}
