/*
 * Inflates or wraps activity_settings and exposes its list_container FrameLayout inside the root
 * FrameLayout. inflate creates the tree with no parent and always goes through bind, which throws
 * a NullPointerException naming list_container when the child is absent, so the fields are never
 * null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout activity_settings: a root FrameLayout holding the list_container fragment container.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout listContainer;

    private ActivitySettingsBinding(FrameLayout root, FrameLayout listContainer) {
        this.root = root;
        this.listContainer = listContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        // Attaching is left to the caller; the returned root has no parent.
        return bind(inflater.inflate(R.layout.activity_settings, null, false));
    }

    public static ActivitySettingsBinding bind(View rootView) {
        FrameLayout listContainer = ViewBindings.findChildViewById(rootView, R.id.list_container);
        if (listContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.list_container)));
        }
        // Reached only once list_container is found; the root cast assumes a FrameLayout root.
        return new ActivitySettingsBinding((FrameLayout) rootView, listContainer);
    }
}
