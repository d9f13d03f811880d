/*
 * Inflates the search layout and gathers its search bar, search field and result list into one
 * object that callers read through fields. inflate() creates the views without attaching them to
 * the parent, then bind() looks up each required child in turn and builds the holder only when all
 * three are found. The same EditText is reachable as both searchInput and input.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding of the search screen (layout search_layout): a search bar holding the search field, and
 * the result list, in a motion layout. The lesson and Bible search fragments share it.
 */
public final class SearchHolder implements ViewBinding {
    public final MotionLayout root;
    public final LinearLayout searchBar;
    public final EditText searchInput;
    public final RecyclerView resultList;
    /** The search field again, under the name ScrollFocusListener reads. */
    public final EditText input;

    private SearchHolder(MotionLayout root, LinearLayout searchBar, EditText searchInput, RecyclerView resultList) {
        this.root = root;
        this.searchBar = searchBar;
        this.searchInput = searchInput;
        this.resultList = resultList;
        this.input = searchInput;
    }

    @Override
    public MotionLayout getRoot() {
        return root;
    }

    public static SearchHolder inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.search_layout, parent, false));
    }

    public static SearchHolder bind(View rootView) {
        // id is reassigned before each lookup so that, when a lookup returns null, the exception
        // below names the view that was missing. For example, a layout lacking result_list fails
        // with that resource's name.
        int id = R.id.search_bar;
        LinearLayout searchBar = rootView.findViewById(id);
        if (searchBar != null) {
            id = R.id.search_input;
            EditText searchInput = rootView.findViewById(id);
            if (searchInput != null) {
                id = R.id.result_list;
                RecyclerView resultList = rootView.findViewById(id);
                if (resultList != null) {
                    // The cast requires the inflated root to be a MotionLayout; any other root
                    // type throws ClassCastException here.
                    return new SearchHolder((MotionLayout) rootView, searchBar, searchInput, resultList);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
