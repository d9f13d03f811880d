/*
 * Inflates the lesson_text_layout layout and finds a TextView under the id content_view and a
 * RecyclerView under list_view. bind looks them up in that order and keeps the current id so one
 * throw reports whichever view is missing first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout lesson_text_layout: a heading over the list of a text lesson's parts.
 */
public final class FragmentLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * A TextView despite the name; the view with id list_view is the RecyclerView below.
     */
    public final TextView contentView;
    public final RecyclerView listView;

    private FragmentLayoutBinding(LinearLayout root, TextView contentView, RecyclerView listView) {
        this.root = root;
        this.contentView = contentView;
        this.listView = listView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lesson_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ids match those in fragment_bible_story but the view types differ, so each binding must
     * be used with its own layout.
     */
    public static FragmentLayoutBinding bind(View rootView) {
        int id = R.id.content_view;
        TextView contentView = ViewBindings.findChildViewById(rootView, id);
        if (contentView != null) {
            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView != null) {
                return new FragmentLayoutBinding((LinearLayout) rootView, contentView, listView);
            }
        }
        // If content_view is missing, list_view is never searched, so this names content_view; it
        // names list_view only when content_view was found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
