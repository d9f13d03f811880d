/*
 * Inflates the fragment_bible_story layout and finds its LinearLayout container, FrameLayout
 * list_view and RecyclerView content_view. bind nests the lookups and keeps the id of the view it
 * is looking for in one variable, so a single throw at the end can name whichever view was missing
 * first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout fragment_bible_story: the week's Bible texts in a tinted panel (also the
 * verse dialogs of the other lesson kinds).
 */
public final class FragmentBibleStoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout container;
    public final FrameLayout listView;
    public final RecyclerView contentView;

    private FragmentBibleStoryBinding(ConstraintLayout root, LinearLayout container, FrameLayout listView, RecyclerView contentView) {
        this.root = root;
        this.container = container;
        this.listView = listView;
        this.contentView = contentView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentBibleStoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bible_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the id being looked up; it only advances past a view that was found. For
     * example, if container and list_view exist but content_view does not, id is content_view when
     * control falls out of the nested ifs.
     */
    public static FragmentBibleStoryBinding bind(View rootView) {
        int id = R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.list_view;
            FrameLayout listView = ViewBindings.findChildViewById(rootView, id);
            if (listView != null) {
                id = R.id.content_view;
                RecyclerView contentView = ViewBindings.findChildViewById(rootView, id);
                if (contentView != null) {
                    // Reached only when all three views were found; the root must also be a
                    // ConstraintLayout or the cast throws.
                    return new FragmentBibleStoryBinding((ConstraintLayout) rootView, container, listView, contentView);
                }
            }
        }
        // Runs for any missing view and names it by full resource name; later views are never
        // searched once one is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
