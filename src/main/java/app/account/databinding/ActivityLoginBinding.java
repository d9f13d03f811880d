/*
 * Wraps the inflated activity_login layout: a FrameLayout root and the container_fragment
 * FrameLayout inside it. inflate builds the tree and passes it to bind, which finds the container
 * and throws if the layout lacks it.
 */
package app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout activity_login: a root holding the container_fragment fragment container.
 */
public final class ActivityLoginBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout containerFragment;

    private ActivityLoginBinding(FrameLayout root, FrameLayout containerFragment) {
        this.root = root;
        this.containerFragment = containerFragment;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the returned root is detached and the caller must attach
        // it.
        return bind(inflater.inflate(R.layout.activity_login, null, false));
    }

    public static ActivityLoginBinding bind(View rootView) {
        FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, R.id.container_fragment);
        if (containerFragment == null) {
            // The message names the missing id's resource, so a mismatched layout is easy to find.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.container_fragment)));
        }
        // The cast requires the layout's root to be a FrameLayout.
        return new ActivityLoginBinding((FrameLayout) rootView, containerFragment);
    }
}
