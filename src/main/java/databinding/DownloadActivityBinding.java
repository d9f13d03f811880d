/*
 * Inflates the download activity's frame and checks that its container child exists, throwing with
 * the container's resource name when it does not. inflate simply passes the new view into bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout download_activity: a frame holding the download fragment's container.
 */
public final class DownloadActivityBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout container;

    private DownloadActivityBinding(FrameLayout root, FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static DownloadActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no layout parameters from a parent and is returned
        // unattached.
        return bind(inflater.inflate(R.layout.download_activity, null, false));
    }

    public static DownloadActivityBinding bind(View rootView) {
        // findChildViewById searches the root's children, so the root itself cannot stand in for
        // the container.
        FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.container));
        }
        return new DownloadActivityBinding((FrameLayout) rootView, container);
    }
}
