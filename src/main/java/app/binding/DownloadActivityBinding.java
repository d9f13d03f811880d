package app.binding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding of layout/activity_fragment_frame: a root FrameLayout holding the fragment_frame
 * container that the hosting activity fills with its first fragment.
 */
public final class DownloadActivityBinding {
    public final FrameLayout root;
    public final FrameLayout fragmentFrame;

    private DownloadActivityBinding(FrameLayout root, FrameLayout fragmentFrame) {
        this.root = root;
        this.fragmentFrame = fragmentFrame;
    }

    public static DownloadActivityBinding inflate(LayoutInflater inflater) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_fragment_frame, null, false);
        return new DownloadActivityBinding(root, root.findViewById(R.id.fragment_frame));
    }
}
