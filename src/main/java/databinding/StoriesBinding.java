/*
 * Inflates or wraps the fragment_stories tree and resolves four required children into fields.
 * bind looks the ids up in a loop, stopping at the first that is absent, then casts each found
 * view to its field's type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout fragment_stories: a header with the toolbar above the story list and its
 * progress bar. recycler and recyclerView name the same list.
 */
public final class StoriesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout header;
    public final MaterialToolbar toolbar;
    public final RecyclerView recycler;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    private StoriesBinding(ConstraintLayout rootView, LinearLayout header, MaterialToolbar toolbar, RecyclerView recyclerView,
            ProgressBar progressBar) {
        this.rootView = rootView;
        this.header = header;
        this.toolbar = toolbar;
        this.recycler = recyclerView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static StoriesBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.fragment_stories, parent, false));
    }

    public static StoriesBinding bind(View rootView) {
        // The order of ids must match the indexes used in the constructor call below: 0 header, 1
        // toolbar, 2 list, 3 progress bar. Reordering one without the other would cast the wrong
        // views.
        int[] ids = {R.id.header, R.id.toolbar, R.id.recyclerView, R.id.progressBar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Throwing inside the loop reports the first missing id; for example, a layout lacking
            // toolbar fails at i = 1 before recyclerView is checked.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast throws ClassCastException if a view with the right id has another type.
        return new StoriesBinding((ConstraintLayout) rootView, (LinearLayout) views[0], (MaterialToolbar) views[1],
                (RecyclerView) views[2], (ProgressBar) views[3]);
    }
}
