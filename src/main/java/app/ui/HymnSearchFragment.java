package app.ui;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.myApp.mazala.kuakiroho.R;

import app.task.ActionTask;
import com.google.android.material.transition.FadeThroughProvider;
import com.google.android.material.transition.MaterialSharedAxis;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import app.util.ViewUtils;
import fenrovio.SearchFilter;

/**
 * Shows every hymn title in one list and filtered results in another, driven by inputText. The
 * Filterable filter is created lazily in getFilter.
 */
public class HymnSearchFragment extends Fragment implements Filterable {


    // inputMethodManager used to show or hide the keyboard.
    public InputMethodManager inputMethodManager;


    // activity is the host activity.
    public AppCompatActivity activity;

    // hymnTitles array which stores the hymn titles.
    public static String[] hymnTitles;

    // inputText will hold whatever the user inputs in the edit text.
    public AppCompatEditText inputText;


    /**
     * May be null until an animation is assigned. onPause cancels it only while it is running.
     */
    public AnimatorSet animator;

    // resultAdapter
    public HymnAdapter resultAdapter;


    // Constructor
    public HymnSearchFragment() {
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MaterialSharedAxis enterItem = new MaterialSharedAxis(1, true);
        MaterialSharedAxis exitItem = new MaterialSharedAxis(1, false);

        // The enter and exit items each get their own transition instance instead of sharing one.
        enterItem.setSecondaryAnimatorProvider(new FadeThroughProvider());
        exitItem.setSecondaryAnimatorProvider(new FadeThroughProvider());

        setEnterTransition(enterItem);
        setExitTransition(exitItem);

        // The field is static, so each new instance overwrites it and every instance sees the
        // latest array.
        hymnTitles = getResources().getStringArray(R.array.hymn_titles);


        // Without a host, activity and inputMethodManager stay null. onResume checks the manager
        // before using it, but onCreateView uses activity directly.
        if (getActivity() != null) {
            activity = (AppCompatActivity) getActivity();
            inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }

    }


    // onCreateView
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.hymn_search_fragment,
                container, false);

        RecyclerView allHymnsView = root.findViewById(R.id.headings_list);
        RecyclerView resultsView = root.findViewById(R.id.results_list);
        ConstraintLayout rootLayout = root.findViewById(R.id.layout_fragment);


        ((ViewGroup) root).setTransitionGroup(true);


        inputText = root.findViewById(R.id.input_text);
        View resultsLayout = root.findViewById(R.id.round_rect);


        // This is built from activity, so activity must already be set when the view is created.
        resultsLayout.setBackground(ViewUtils.createRoundedDrawable(activity, -1, 28f));


        // Add a text-change listener to the input text
        inputText.addTextChangedListener(new SearchTextWatcher(this, 0));


        // Add a focus change listener to the input text
        inputText.setOnFocusChangeListener(new SoftKeyboardFocusListener(this, 0));


        // Add a listener to the results list
        resultsView.addOnScrollListener(new FocusClearScrollListener(this, 0));


        // Create & Set Layout Manager
        // for the hymn content list
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, 1, false);

        // resultsLayoutManager
        LinearLayoutManager resultsLayoutManager = new LinearLayoutManager(activity, 1, false);


        // Create an adapter for all hymn titles
        MultiTypeAdapter adapter = new MultiTypeAdapter(1);
        // The titles are read again from resources here rather than taken from the static
        // hymnTitles array.
        adapter.host = activity.getResources().getStringArray(R.array.hymn_titles);

        adapter.data = activity;


        // Set the adapter
        allHymnsView.setAdapter(adapter);
        // Set the layout manager
        allHymnsView.setLayoutManager(layoutManager);

        // ************ End RecyclerView Init. ***************




        // Setup results layout


        resultAdapter = new HymnAdapter(this, activity);

        resultsView.setLayoutManager(resultsLayoutManager);
        resultsView.setAdapter(resultAdapter);


        FloatingActionButton searchFButton = root.findViewById(R.id.searchF);


        // Add an onClickListener to the search button
        searchFButton.setOnClickListener(
                new PanelClickListener(this,
                        resultsLayout,
                        allHymnsView,
                        resultsView,
                        inputText,
                        0));


        // The button starts at zero scale and stays invisible until something scales it up. The
        // task posted below runs only after the button is attached.
        searchFButton.setScaleX(0f);
        searchFButton.setScaleY(0f);


        // Post a task to the search button
        searchFButton.post(new ActionTask(1, this, searchFButton));


        return root;
    }


    // onViewCreated
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // The enter transition waits until it is started explicitly. The parent's pre-draw
        // listener has to trigger that start, or the fragment never appears.
        postponeEnterTransition();


        // The pre-draw listener is registered on the parent container, not on the fragment's own
        // view.
        ViewGroup viewGroup = (ViewGroup) view.getParent();


        // Set an on-predraw listener on the parent view.
        viewGroup.getViewTreeObserver().addOnPreDrawListener(
                new PreDrawListener2(this, viewGroup, 0));



    }


    @Override
    public final void onResume() {
        super.onResume();

        // This requestFocus call and the one in the condition below both request focus. The logged
        // result comes from this first call.
        Log.e("Fenrovio", "onResume: inputText.requestFocus() == " + inputText.requestFocus());

        // The keyboard is shown only when focus was gained and an input manager exists.
        if (inputText.requestFocus()) {
            Log.e("Fenrovio", "onResume: input manager is null == " + (inputMethodManager == null));
            if (inputMethodManager != null) inputMethodManager.showSoftInput(inputText, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    @Override
    public final void onStart() {
        super.onStart();
    }


    // onPause
    @Override
    public final void onPause() {
        super.onPause();

        // stop running animations

        if (animator != null && animator.isRunning()) {
            // Cancelling a running AnimatorSet fires its listeners' cancel and end callbacks.
            animator.cancel();
        }
    }


    // filter
    public SearchFilter filter;


    // Search filter
    @Override
    public final Filter getFilter() {
        // The filter is built once and the same instance is returned on every later call.
        if (filter == null) {
            filter = new SearchFilter(this, 0);
        }
        return filter;
    }

}
