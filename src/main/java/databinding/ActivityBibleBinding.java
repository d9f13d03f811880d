/*
 * Inflates or wraps activity_bible and exposes its root FrameLayout with the fragmentContainerView
 * child, which hosts fragments. inflate creates the view tree without a parent and passes it to
 * bind, so every instance comes from bind and holds a non-null container.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout activity_bible: a root holding the fragmentContainerView container.
 */
public final class ActivityBibleBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FragmentContainerView fragmentContainerView;

    private ActivityBibleBinding(FrameLayout rootView, FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityBibleBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_bible, null, false));
    }

    public static ActivityBibleBinding bind(View rootView) {
        // findChildViewById searches below rootView, not rootView itself; a null result means the
        // layout lacks the container, and bind throws with the resource name instead of building a
        // half-filled binding.
        FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, R.id.fragmentContainerView);
        if (fragmentContainerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fragmentContainerView)));
        }
        return new ActivityBibleBinding((FrameLayout) rootView, fragmentContainerView);
    }
}
