/*
 * Lists the quotes marked as favorites in the semester1 and semester2 tables, with search,
 * multi-selection and an animated way to clear their favorite flag. onCreate loads the titles into
 * the static quotationTitles, which SelectionAdapter and the delete path share, and onCreateView
 * wires the recyclers, search bar and fab. performDeleteTask reads the static selectedItems and
 * sets favorites to 0 for each selected title. It then either clears the whole list and fades in
 * the empty view, or hands the collected keys to removeItemsAnimated. The static color helpers
 * build tints from a tag color's hue and the current night mode.
 */
package app.quotes;

import app.ui.ContentDbHelper;
import fenrovio.SearchFilter;
import app.ui.FocusClearScrollListener;
import app.ui.PanelClickListener;
import app.ui.PredictiveBackCallback;
import app.ui.PreDrawListener2;
import app.ui.SearchTextWatcher;
import app.ui.SoftKeyboardFocusListener;
import app.ui.SpacingItemDecoration;
import app.util.ViewUtils;

import app.lessons.SwitchRunnable;


import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.transition.FadeThroughProvider;
import com.google.android.material.transition.MaterialSharedAxis;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.myApp.mazala.kuakiroho.R;

import java.util.ArrayList;
import java.util.Objects;

public class QuotesListFragment extends androidx.fragment.app.Fragment implements Filterable {

    private static final String TAG = "Quotes" ;

    public RecyclerView quotesRecycler ;
    public RecyclerView suggestionsRecycler ;
    public FloatingActionButton fab ;
    public View searchBar ;
    public AppCompatEditText inputText ;
    public FrameLayout container ;
    public LinearLayout emptyView ;
    /**
     * Static, so it outlives instances and other classes can read it; it holds semester1 titles
     * first, then semester2, and is replaced only in onCreate when an activity is present.
     */
    public static ArrayList quotationTitles ;
    /**
     * Keys are one-based list positions (performDeleteTask checks index + 1); size() counts stored
     * keys, including any set to false.
     */
    public static SparseBooleanArray selectedItems ;
    public androidx.appcompat.app.AppCompatActivity activity ;

    /** The host activity under the name the back callback reads. */
    public final androidx.appcompat.app.AppCompatActivity getHostActivity() {
        return activity;
    }
    public Toolbar toolbar ;
    public SearchFilter filter ;
    public QuoteAdapter suggestionAdapter ;
    /**
     * Density times 100, truncated: at density 2.0 this is 200.
     */
    public static int ListAlpha ;
    /**
     * Colors the count in the toolbar title after every quote was removed.
     */
    public static int AccentColor ;
    /**
     * Cancelled in onDestroy if it is still running.
     */
    public AnimatorSet runningAnimator ;
    public static boolean selectionModeActive ;
    public static PredictiveBackCallback backPressCallback ;
    public InputMethodManager imeManager;
    public static boolean deleteInProgress ;
    public QuotesListFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaterialSharedAxis recyclerCropTransition = new MaterialSharedAxis(1, true);
        MaterialSharedAxis fabCropTransition = new MaterialSharedAxis(1, false);
        recyclerCropTransition.setSecondaryAnimatorProvider(new FadeThroughProvider());
        fabCropTransition.setSecondaryAnimatorProvider(new FadeThroughProvider());

        setEnterTransition(recyclerCropTransition);
        setExitTransition(fabCropTransition);
        // Recreated on every onCreate call, so a selection made in an earlier instance never carries
        // over.
        selectedItems = new SparseBooleanArray() ;
        
        if (getActivity() != null) {
            activity = (androidx.appcompat.app.AppCompatActivity) getActivity() ;
            ArrayList quotesData = new ArrayList();
            // favorites is matched against the string "1", so only flagged rows are listed, and
            // only their title column is read.
            String[] titleToSearch = {"1"} ;
            String[] contentsToDisplay = {"title"} ;

            SQLiteDatabase dbInstance = ContentDbHelper.getQuote(activity).getReadableDatabase() ;
            Cursor semester1Cursor = dbInstance.query("semester1", contentsToDisplay, "favorites=?",titleToSearch , null, null, null) ;
            Cursor semester2Cursor = dbInstance.query("semester2", contentsToDisplay, "favorites=?",titleToSearch , null, null, null) ;

            // Rows are read by position; an exception, such as a missing title column from
            // getColumnIndexOrThrow, is printed, and the titles read up to that point are kept.
            try {
                int resultsFromSemester1 = semester1Cursor.getCount();
                for (int counter = 0; counter < resultsFromSemester1; counter++) {
                    semester1Cursor.moveToPosition(counter);
                    String title = semester1Cursor.getString(semester1Cursor.getColumnIndexOrThrow("title"));
                    quotesData.add(title);
                }

                int resultsFromSemester2 = semester2Cursor.getCount() ;
                for (int counter = 0; counter < resultsFromSemester2; counter++) {
                    semester2Cursor.moveToPosition(counter);
                    String title = semester2Cursor.getString(semester2Cursor.getColumnIndexOrThrow("title"));
                    quotesData.add(title);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Closed outside the try, so both cursors are released even when reading stopped
            // partway.
            semester1Cursor.close();
            semester2Cursor.close();
            // With no activity this block is skipped, and the list from an earlier instance stays
            // in place.
            quotationTitles = quotesData ;
            imeManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        // Owned by this fragment's lifecycle, so the dispatcher removes it on destroy; the static
        // field points at the latest instance's callback.
        backPressCallback = new PredictiveBackCallback(this, 12) ;
        activity.getOnBackPressedDispatcher().addCallback(this, backPressCallback);
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater,  ViewGroup viewHost,  Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.fragment_quotes_list, viewHost, false);
        // Found in the activity's hierarchy, not in this fragment's layout.
        container = activity.findViewById(R.id.mainContainer);
        quotesRecycler = rootView.findViewById(R.id.quotesRecycler);
        suggestionsRecycler = rootView.findViewById(R.id.suggestionsRecycler) ;
        ((ViewGroup) rootView).setTransitionGroup(true);
        ListAlpha = (int) (ViewUtils.getDensity(activity) * 100);
        AccentColor = androidx.core.content.ContextCompat.getColor(activity, 2131099799) ;
        // Each new view starts outside selection mode, even though the flag is static and shared.
        selectionModeActive = false ;
        LinearLayoutManager suggestionsLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        LinearLayoutManager quotationsLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);

        toolbar = rootView.findViewById(R.id.actionbar) ;
        activity.setSupportActionBar(toolbar);

        // the empty view is only shown when there are no favorite quotes
        emptyView = rootView.findViewById(R.id.no_quotes_view) ;
        // The empty view is visible by default and stays so only when no favorites were loaded.
        if (!quotationTitles.isEmpty()) {
            emptyView.setVisibility(View.GONE);
        }

        fab = rootView.findViewById(R.id.fab) ;
        
        inputText = rootView.findViewById(R.id.searchInputField) ;
        searchBar = rootView.findViewById(R.id.searchBar) ;

        int white = Color.WHITE;
        // White background with radius 28, passed to ViewUtils.createRoundedDrawable.
        Drawable background = ViewUtils.createRoundedDrawable(activity, white, 28);
        searchBar.setBackground(background);

        inputText.addTextChangedListener(new SearchTextWatcher(this, 9));
        inputText.setOnFocusChangeListener(new SoftKeyboardFocusListener(this, 9));
        suggestionsRecycler.addOnScrollListener(new FocusClearScrollListener(this, 1));

        // 15 dp in pixels, truncated toward zero: at density 2.75 this is 41.25, stored as 41.
        int paddingInPixels = (int) (ViewUtils.getDensity(activity) * 15);
        int paddingFromScreen = (int) (ViewUtils.getDensity(activity) * 15);
        // The same decoration instance is added to both recyclers, so both lists get identical
        // spacing.
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(0, paddingInPixels);

        SelectionAdapter quotesAdapter = new SelectionAdapter(quotationTitles, toolbar, searchBar, fab, activity) ;

        quotesRecycler.setAdapter(quotesAdapter);
        quotesRecycler.addItemDecoration(spacingItemDecoration);
        quotesRecycler.setLayoutManager(quotationsLayoutManager);

        // Suggestions use their own QuoteAdapter, built from this fragment and separate from the
        // selection adapter.
        suggestionAdapter = new QuoteAdapter(this, activity) ;

        suggestionsRecycler.addItemDecoration(spacingItemDecoration);
        suggestionsRecycler.setLayoutManager(suggestionsLayoutManager);
        suggestionsRecycler.setAdapter(suggestionAdapter);

        fab.setOnClickListener(new PanelClickListener(this, searchBar, quotesRecycler, suggestionsRecycler, inputText, 1));
        // At zero scale on both axes the fab draws at no size until something scales it back up.
        fab.setScaleX(0f) ;
        fab.setScaleY(0f);
        // runs once the fab has been laid out
        fab.post(new SwitchRunnable(this, 23)) ;
        return rootView ;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only an animator that is still running is cancelled; a finished one is left alone.
        if (runningAnimator != null ) {
            if (runningAnimator.isRunning()) {
                runningAnimator.cancel(); ;
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: inputText.requestFocus() == " + inputText.requestFocus());
        // The keyboard is requested only when the field takes focus and onCreate obtained the
        // manager; SHOW_IMPLICIT marks the request as not coming directly from the user.
        if (inputText.requestFocus()) {
            Log.e(TAG, "onResume: input manager is null == " + (imeManager == null) );
            if (imeManager != null ) {
                imeManager.showSoftInput(inputText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The enter transition is held back until startPostponedEnterTransition is called, so the
        // pre-draw listener below is registered before anything has animated.
        postponeEnterTransition();

        // Tied to the view lifecycle, so the provider is removed when the view is destroyed, and a
        // recreated view adds a fresh one.
        requireActivity().addMenuProvider(new QuoteMenuHelper(this, 0), getViewLifecycleOwner());

        // The listener is registered on the parent's tree observer, and the parent view is also
        // passed to PreDrawListener2.
        View rootView = (ViewGroup) view.getParent() ;

        ViewTreeObserver drawObserver = rootView.getViewTreeObserver() ;
        drawObserver.addOnPreDrawListener(new PreDrawListener2(this, rootView, 4));
    }

    @NonNull
    @Override
    public final Filter getFilter() {
        // Created on the first call and reused after that, so all callers share one SearchFilter.
        if (filter == null ) {
            filter = new SearchFilter(this, 9);
        }
        return filter ;
    }


    /**
     * Keeps the hue and replaces saturation and value by night mode. A pure red input (hue 0)
     * gives hue 0, saturation 0.7 and value 0.7 in day mode; any other mode, undefined included,
     * gives saturation 0.4 and value 0.6.
     */
    public static int getBackgroundTint(Context context, int tagColor) {
        int color ;
        float[] tinter = new float[3];
        Color.colorToHSV(tagColor, tinter);
        int nightModeFlag = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean isDayMode = nightModeFlag == Configuration.UI_MODE_NIGHT_NO;
        if (isDayMode) {
            tinter[2] = 0.7f;
            tinter[1] = 0.7f;
            color = Color.HSVToColor(tinter) ;
        } else {
            tinter[2] = 0.6f;
            tinter[1] = 0.4f;
            color = Color.HSVToColor(tinter) ;
        }
        return color ;
    }

    /**
     * Builds a button color from the hue of tagColor. Day mode uses saturation and value of 0.7,
     * then passes the result through ColorUtils.setAlphaComponent with 120. Other modes use saturation 0.45 and value
     * 0.9.
     */
    public static int getButtonBackgroundColor(Context context, int tagColor) {
        int color;
        float[] tinter = new float[3];
        int nightModeFlag = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean isDayMode = nightModeFlag == Configuration.UI_MODE_NIGHT_NO;
        Color.colorToHSV(tagColor, tinter);
        Log.e(TAG, "getButtonBackgroundColor: FEED COLOR HSV");
        Log.e(TAG, "getButtonBackgroundColor: hsv[0] == " + tinter[0]);
        Log.e(TAG, "getButtonBackgroundColor: hsv[1] == " + tinter[1]);
        Log.e(TAG, "getButtonBackgroundColor: hsv[2] == " + tinter[2]);
        // Only the hue reaches the result: value is forced to 0.9 and converted there and back,
        // but both branches overwrite saturation and value. A grey input has hue 0, so it comes
        // out as a red tone.
        tinter[2] = 0.9f ;
        color = Color.HSVToColor(tinter);
        Color.colorToHSV(color, tinter);
        Log.e(TAG, "getButtonBackgroundColor: VIBRANT COLOR HSV");
        Log.e(TAG, "getButtonBackgroundColor: hsv[0] == " + tinter[0]);
        Log.e(TAG, "getButtonBackgroundColor: hsv[1] == " + tinter[1]);
        Log.e(TAG, "getButtonBackgroundColor: hsv[2] == " + tinter[2]);
        if (isDayMode) {
            tinter[1] = 0.7f ;
            tinter[2] = 0.7f ;
            int localColor = Color.HSVToColor(tinter);
            // Alpha 120 of 255 leaves the day color about 47% opaque, while the other branch stays
            // fully opaque.
            color = ColorUtils.setAlphaComponent(localColor, 120);
        } else {
            tinter[1] = 0.45f;
            tinter[2] = 0.9f ;
            color = Color.HSVToColor(tinter);
        }
        return color ;
    }
    /**
     * Day mode keeps tagColor's hue and saturation and sets its value to 0.3; in other modes
     * tagColor is ignored and R.color.shadow is returned.
     */
    public static int getStrokeColor(Context context, int tagColor) {
        int color;
        int nightModeFlag = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean isDayMode = nightModeFlag == Configuration.UI_MODE_NIGHT_NO;
        if (isDayMode) {
            float[] tinter = new float[3];
            Color.colorToHSV(tagColor, tinter);
            tinter[2] = 0.3f;
            color = Color.HSVToColor(tinter);
        } else {
            color = androidx.core.content.ContextCompat.getColor(context, R.color.shadow) ;
        }
        return color ;
    }

    /**
     * Returns content, then reference, for the first row with this title, looking in semester1 and
     * falling back to semester2. If neither table has it, reading the empty semester2 cursor
     * throws, the catch prints it, and an empty list is returned.
     */
    public static ArrayList loadQuoteByTitle(Context context, String quoteTitle) {
        SQLiteDatabase database = ContentDbHelper.getQuote(context).getReadableDatabase() ;
        ArrayList quoteContent = new ArrayList();
        String[] columnsToSelect = {"content", "reference"} ;
        String selection = "title=?" ;
        String[] matches = {quoteTitle} ;
        Cursor cursor = database.query("semester1", columnsToSelect, selection, matches, null, null, null) ;
        try {
            int numberOfMatch = cursor.getCount() ;
            if (numberOfMatch != 0) {
                cursor.moveToPosition(0);
                quoteContent.add(cursor.getString(cursor.getColumnIndexOrThrow("content")));
                quoteContent.add(cursor.getString(cursor.getColumnIndexOrThrow("reference")));
            } else {
                // The first cursor is closed before the variable is reused, so the close after the
                // try releases the second one.
                cursor.close();
                cursor = database.query("semester2", columnsToSelect, selection, matches, null, null, null) ;
                cursor.moveToPosition(0);
                quoteContent.add(cursor.getString(cursor.getColumnIndexOrThrow("content")));
                quoteContent.add(cursor.getString(cursor.getColumnIndexOrThrow("reference")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        cursor.close();
        return quoteContent;
    }

    /**
     * Clears the favorite flag instead of deleting rows, so the quotes stay in the database. Each
     * title is tried in semester1 first and updated in semester2 only when no semester1 row
     * matched. A failure on one title is logged, and the loop moves on to the next.
     */
    public void performDeleteTask() {
        ContentValues values = new ContentValues();
        ArrayList itemsToDelete = new ArrayList();
        values.put("favorites", 0);
        SQLiteDatabase quoteDatabase = ContentDbHelper.getQuote(activity).getReadableDatabase() ;
        for (int index = 0; index < quotationTitles.size(); index++) {
            Log.e(TAG, "performDeleteTask: quotationTitles.size() == " + quotationTitles.size());
            // Selection keys are one ahead of list indexes: list item 0 is looked up under key 1.
            int positionToRetrieve = index + 1;
            Log.e(TAG, "deleteLikedQuotes: item checked at " + positionToRetrieve +" == " + selectedItems.get(positionToRetrieve, false));
            if (selectedItems.get(positionToRetrieve, false)) {
                String title = (String) quotationTitles.get(index);
                String[] titleToSearch = {title} ;
                // The one-based key is collected, boxed as an Integer, not the list index;
                // removeItemsAnimated casts it back.
                itemsToDelete.add(positionToRetrieve);
                Log.e(TAG, "deleteLikedQuotes: item added == " + positionToRetrieve);
                Log.e(TAG, "deleteLikedQuotes: item title == " + title);
                try {
                    String tableName = "semester1";
                    int affected = quoteDatabase.update(tableName, values, "title = ?", titleToSearch);
                    Log.e(TAG, "deleteLikedQuotes: index  == " + affected);
                    if (affected == 0) {
                        quoteDatabase.update("semester2", values, "title = ?", new String[]{title});
                    }
                } catch (Exception e) {
                    Log.e(TAG, "deleteLikedQuotes: exception is thrown");
                    e.printStackTrace();
                }
            }
        }

        Log.e(TAG, "performDeleteTask: selectionArray.size() == " + selectedItems.size());
        Log.e(TAG, "performDeleteTask: itemsToDelete.size() == " + itemsToDelete.size());


        // Equal sizes mean every title was selected; this also holds for an empty list with
        // nothing selected, where both sizes are 0.
        if (itemsToDelete.size() == quotationTitles.size()) {
            // Captured before clearing, because the notifyItemRangeRemoved call below uses it as
            // the count.
            int previousSize = selectedItems.size() ;
            selectedItems.clear();
            quotationTitles.clear();
            // The title "Nukuu : 0" has nine characters, so the span from index 7 to 9 colors the
            // space and the digit in AccentColor.
            String title = "Nukuu : " + 0;
            SpannableString spannableTitle = new SpannableString(title);
            spannableTitle.setSpan(new ForegroundColorSpan(AccentColor), 7, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            toolbar.setTitle(spannableTitle);
            androidx.recyclerview.widget.RecyclerView.Adapter recyclerAdapter = quotesRecycler.getAdapter();
            Objects.requireNonNull(recyclerAdapter).notifyItemRangeRemoved(0, previousSize);
            animateItemsFadeIn();
        } else {
            // A partial selection takes the animated path with the collected one-based keys.
            removeItemsAnimated(itemsToDelete);
        }
    }

    /**
     * Fades out the item layouts that are at the end of their transition, then runs the alpha
     * animator. With no selection left and the layout manager's item count at 0, the empty view is made
     * visible at alpha 0 first.
     */
    public void animateItemsFadeIn() {
        ArrayList<MotionLayout> motionLayouts = new ArrayList();
        int childCount = quotesRecycler.getChildCount();
        Log.e(TAG, "childCount: " + childCount);
        // An empty selection counts as having left selection mode, and the empty view is prepared
        // only when the layout manager also reports no items.
        boolean selectionModeExited = selectedItems.size() == 0;
        RecyclerView.LayoutManager manager = quotesRecycler.getLayoutManager() ;
        if (selectionModeExited) {
            if (manager != null) {
                int position = manager.getItemCount() ;
                if (position == 0) {
                    emptyView.setAlpha(0);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
        for (int index = 0; index < childCount; index++) {
            View item = quotesRecycler.getChildAt(index);
            MotionLayout itemLayout = item.findViewById(R.id.quoteMotionLayout);
            if (itemLayout != null) {
                // Only layouts exactly at progress 1 are switched to the fade_item transition and
                // collected; items at the start or mid-transition are skipped.
                if (itemLayout.getProgress() == 1f) {
                    itemLayout.setTransition(R.id.fade_item);
                    motionLayouts.add(itemLayout);
                }
            }
        }
        String property = "ALPHA";
        float start = 0;
        float end = 1;
        ObjectAnimator itemAlphaAnimator = ObjectAnimator.ofFloat(emptyView, property, start, end);
        // start and end are reused: 0 to 1 for the empty view's alpha above, then 1 to 0 for the
        // progress animator.
        start = 1;
        end = 0;
        itemAlphaAnimator.setInterpolator(new DecelerateInterpolator());
        ValueAnimator progressAnimator = ValueAnimator.ofFloat(start, end);
        // Each progress value from 1 down to 0 reaches SlideAnimationListener with the collected
        // layouts and the selection-mode flag.
        progressAnimator.addUpdateListener(new SlideAnimationListener(this, motionLayouts, selectionModeExited));
        progressAnimator.addListener(new FadeAnimatorListener(this, 0));
        AnimatorSet animatorSet = new AnimatorSet();
        // setDuration on the set gives each child 300 ms, so the progress runs first and the
        // empty-view fade follows, about 600 ms in all. The fade runs even when the empty view was
        // not made visible above.
        animatorSet.playSequentially(progressAnimator, itemAlphaAnimator);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(300);
        animatorSet.start() ;
   }


    /**
     * Expects the one-based keys collected in performDeleteTask. Only the first key is passed to
     * the adapter here, and the full list goes to DeleteTask. That task waits for the item
     * animator to finish while it runs, and runs at once otherwise. An empty list only shows a
     * toast.
     */
    public void removeItemsAnimated(ArrayList itemsToDelete) {
        if (itemsToDelete.size() != 0) {
            Log.e(TAG, "performDeleteTask: firstItemToDelete == " + itemsToDelete.get(0));
            androidx.recyclerview.widget.RecyclerView.Adapter recyclerAdapter = quotesRecycler.getAdapter();
            // The key is used as the adapter position unchanged, so key 3 removes one item at
            // adapter position 3.
            Objects.requireNonNull(recyclerAdapter).notifyItemRangeRemoved((Integer) itemsToDelete.get(0), 1);
            RecyclerView.ItemAnimator itemAnimator = quotesRecycler.getItemAnimator();
            Objects.requireNonNull(itemAnimator);
            DeleteTask deleteTask = new DeleteTask(this, itemsToDelete);
            itemAnimator.isRunning(deleteTask);
        }
        else {
            Toast.makeText(activity, "chagua nukuu za kufuta", Toast.LENGTH_SHORT).show();
        }
    }
}
