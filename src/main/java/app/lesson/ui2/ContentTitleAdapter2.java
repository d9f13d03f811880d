package app.lesson.ui2;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lesson2.ScrollFocusListener;
import app.lesson2.SearchAdapter;
import app.search.SearchHolder;
import app.ui.FadingDialogFragment;
import app.ui.SearchTextWatcher;
import app.ui.SoftKeyboardFocusListener;
import fenrovio.SearchFilter;

/**
 * Search over the Cornerstone lesson titles ("contentTitles" in the lesson's view model). Picking a
 * result sets the week in the view model and closes the search (ClickDispatcher kind 9).
 */
public class ContentTitleAdapter2 extends FadingDialogFragment implements Filterable {

    // The activity's CornerstoneViewModel, shared with CornerStoneLesson and the result holders.
    public static CornerstoneViewModel viewModel;
    public static CornerstoneViewModel sharedViewModel;

    public SearchAdapter adapter;
    public AppCompatActivity activity;
    public Context context;
    public SearchFilter filter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (AppCompatActivity) requireActivity();
        context = activity;
        viewModel = new ViewModelProvider(activity).get(CornerstoneViewModel.class);
        sharedViewModel = viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SearchHolder binding = SearchHolder.inflate(inflater, container);

        // Matches are coloured in the quarter's primary hue, darker in light mode.
        float[] hsv = new float[3];
        Color.colorToHSV(sharedViewModel.getPrimaryColor(activity), hsv);
        if ((activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            hsv[1] = 0.9f;
            hsv[2] = 0.5f;
        } else {
            hsv[1] = 0.4f;
            hsv[2] = 0.6f;
        }
        // kind 1: LabelValuePair results shown by LessonItemViewHolder
        adapter = new SearchAdapter(activity, Color.HSVToColor(hsv), 1);

        RecyclerView resultList = (RecyclerView) binding.resultList;
        resultList.setLayoutManager(new LinearLayoutManager(inflater.getContext(), RecyclerView.VERTICAL, false));
        resultList.setAdapter(adapter);
        resultList.addOnScrollListener(new ScrollFocusListener(binding, 4));

        EditText searchInput = (EditText) binding.searchInput;
        searchInput.addTextChangedListener(new SearchTextWatcher(this, 4));
        searchInput.setOnFocusChangeListener(new SoftKeyboardFocusListener(this, 4));
        searchInput.requestFocus();

        return binding.root;
    }

    @Override
    public Filter getFilter() {
        // Created on the first call and kept.
        if (filter == null) {
            filter = new SearchFilter(this, 4);
        }
        return filter;
    }
}
