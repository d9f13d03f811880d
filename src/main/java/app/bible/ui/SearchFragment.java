/*
 * Search screen that fades in and out. `onCreateView` inflates SearchHolder, shows results through
 * a SearchAdapter in a vertical list, and tints the search bar and input with colors derived from
 * resources. It attaches a SearchTextWatcher, a focus listener and a ScrollFocusListener, then
 * focuses the input. It also serves as the Filterable source and hands out one lazily built
 * SearchFilter; the watcher and the filter both receive this fragment and the code 11.
 */
package app.bible.ui;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.search.SearchHolder;

import app.lesson2.ScrollFocusListener;

import app.lesson2.SearchAdapter;

import fenrovio.SearchFilter;

import app.ui.SearchTextWatcher;

import com.myApp.mazala.kuakiroho.R;

import androidx.transition.Fade;

import androidx.core.content.ContextCompat;

import androidx.fragment.app.Fragment;

public class SearchFragment extends Fragment implements Filterable {

    /**
     * Built on the first `getFilter` call and reused afterwards.
     */
    public SearchFilter filter;

    /**
     * The host must be an AppCompatActivity; it is the context for everything built in
     * `onCreateView`.
     */
    public AppCompatActivity activity;

    /**
     * Replaced each time the view is created.
     */
    public SearchAdapter adapter;

    public SearchFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setEnterTransition(new Fade());
        setExitTransition(new Fade());

        if (getActivity() != null) {
            activity = (AppCompatActivity) getActivity();
        }

    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        SearchHolder binding = SearchHolder.inflate(inflater, container);

        // 1 is LinearLayoutManager.VERTICAL, and false keeps items in normal order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, 1, false);

        int backgroundColor = ContextCompat.getColor(activity, R.color.colorSecondary);

        // Built with the activity, colorSecondary and the code 7.
        adapter = new SearchAdapter(activity, backgroundColor, 7);

        ((RecyclerView) binding.resultList).setLayoutManager(layoutManager);
        ((RecyclerView) binding.resultList).setAdapter(adapter);

        int backgroundTintColor;
        {
            float[] hsv = new float[3];
            int themeColor = ContextCompat.getColor(activity, R.color.colorPrimary);
            Color.colorToHSV(themeColor, hsv);

            int uiNightMode = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

            // Hue comes from colorPrimary. Day mode gives a light tint with saturation 0.15 and
            // value 0.8; otherwise a dark tint with 0.2 and 0.15.
            if (uiNightMode == Configuration.UI_MODE_NIGHT_NO) {

                hsv[2] = 0.8f;
                hsv[1] = 0.15f;

                backgroundTintColor = Color.HSVToColor(hsv);
            }
            else {
                hsv[2] = 0.15f;
                hsv[1] = 0.2f;

                backgroundTintColor = Color.HSVToColor(hsv);
            }
        }

        ((LinearLayout) binding.searchBar).getBackground().setColorFilter(new PorterDuffColorFilter(backgroundTintColor, PorterDuff.Mode.SRC_ATOP));

        // With SRC_ATOP, the input background's drawn pixels take on colorOnSurface while
        // transparent areas stay clear.
        int editTextColor = ContextCompat.getColor(activity, R.color.colorOnSurface);

        ((EditText) binding.searchInput).getBackground().setColorFilter(new PorterDuffColorFilter(editTextColor, PorterDuff.Mode.SRC_ATOP));

        ((EditText) binding.searchInput).setHint(R.string.search_box_hint);

        int motionColor = ContextCompat.getColor(activity, R.color.colorBackground);
        ((MotionLayout) binding.root).setBackgroundColor(motionColor);

        ((EditText) binding.searchInput).addTextChangedListener(new SearchTextWatcher(this, 11));
        ((EditText) binding.searchInput).setOnFocusChangeListener(new CardSelectListener());

        ((RecyclerView) binding.resultList).addOnScrollListener(new ScrollFocusListener(binding, 6));

        ((EditText) binding.searchInput).requestFocus();

        return (MotionLayout) binding.root;
    }

    @Override
    public final Filter getFilter() {

        // Lazily created, so every call returns the same instance.
        if (filter == null) {
            filter = new SearchFilter(this, 11);
        }
        return filter;
    }
}
