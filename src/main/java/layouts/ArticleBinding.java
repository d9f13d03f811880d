/*
 * Looks up six required child views of an inflated article layout by ID, holds them with their own
 * types, and keeps the root as a ConstraintLayout. inflate builds the layout without attaching it
 * and passes it to bind. bind throws a NullPointerException that names the first missing ID, so a
 * constructed binding has every field set.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout fragment_article: the weekly article reader (header with toolbar, title and
 * section name, then the list of paragraphs and images).
 */
public final class ArticleBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MotionLayout motionLayout;
    public final MaterialToolbar toolbar;
    public final TextView titleText;
    public final TextView sectionNameText;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    /**
     * views must follow the order of the ids array in bind, because each index is cast to its
     * field's type; reordering either side gives a ClassCastException.
     */
    private ArticleBinding(ConstraintLayout rootView, View[] views) {
        this.rootView = rootView;
        this.motionLayout = (MotionLayout) views[0];
        this.toolbar = (MaterialToolbar) views[1];
        this.titleText = (TextView) views[2];
        this.sectionNameText = (TextView) views[3];
        this.recyclerView = (RecyclerView) views[4];
        this.progressBar = (ProgressBar) views[5];
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ArticleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the caller must add getRoot() to a container itself; parent
        // only supplies the layout params.
        return bind(inflater.inflate(R.layout.fragment_article, parent, false));
    }

    public static ArticleBinding bind(View rootView) {
        // This order fixes the index each constructor cast reads: index 0 is the motion layout and
        // index 5 is the progress bar.
        int[] ids = {R.id.article_motion, R.id.toolbar, R.id.title_text, R.id.section_name_text, R.id.recyclerView,
                R.id.progressBar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The message carries the resource name of the first ID that is not found; the
                // later IDs are not checked.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The root itself is cast, so a layout whose top view is not a ConstraintLayout throws a
        // ClassCastException here.
        return new ArticleBinding((ConstraintLayout) rootView, views);
    }
}
