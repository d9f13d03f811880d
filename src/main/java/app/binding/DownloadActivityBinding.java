package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding of layout/activity_fragment_frame: a root FrameLayout holding the fragment_frame
 * container that the hosting activity fills with its first fragment. The cartoon downloader sheet
 * binds its root and scrolling content through the same class.
 */
public final class DownloadActivityBinding {
    public final View root;
    public final FrameLayout fragmentFrame;
    /** The scrolling content of the cartoon downloader sheet (null for activity_fragment_frame). */
    public final NestedScrollView scrollView;

    private DownloadActivityBinding(FrameLayout root, FrameLayout fragmentFrame) {
        this.root = root;
        this.fragmentFrame = fragmentFrame;
        this.scrollView = null;
    }

    /** The cartoon downloader sheet (ScreenActionObserver kind 8): its root and scrolling content. */
    public DownloadActivityBinding(ConstraintLayout root, NestedScrollView scrollView) {
        this.root = root;
        this.fragmentFrame = null;
        this.scrollView = scrollView;
    }

    public static DownloadActivityBinding inflate(LayoutInflater inflater) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_fragment_frame, null, false);
        return new DownloadActivityBinding(root, root.findViewById(R.id.fragment_frame));
    }
}
