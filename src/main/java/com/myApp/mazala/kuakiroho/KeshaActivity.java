/*
 * Shows the stored devotions from the semester1 and semester2 tables as ViewPager2 pages, with a
 * month separator at each position in spacePageIndices, along with a month drawer, a blurred
 * search panel and a copy dialog. onCreate must run first. It fills the static devotionData and
 * fragmentManager that the nested fragments, menu handling and back handling read, derives
 * spacePageIndices and pageCount, and opens at today's page. A devotion index becomes a pager
 * position by adding the month, as findDevotionIndex and MonthFragment do, and the copy item
 * reverses this by subtracting the separators at or before the page. Back closes the dialog,
 * drawer or search before leaving.
 */
package com.myApp.mazala.kuakiroho;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import app.click.TaskRunnable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.task.ActionTask;
import app.ui.ActionClickListener2;
import app.ui.AnimationModeListener;
import app.ui.BackgroundTaskRunnable;
import app.ui.ContentAdapter;
import fenrovio.SearchFilter;
import app.ui.DrawerClickListener;
import app.ui.EditTextFocusClearer;
import app.ui.MonthlyDataLoader;
import app.ui.MotionLayoutPoller;
import app.ui.PageScrollListener;
import app.ui.RemoveViewsListener;
import app.ui.ContentDbHelper;
import app.ui.SearchResultsAdapter;
import app.ui.SearchTextWatcher;
import app.ui.SoftKeyboardFocusListener;
import app.ui.StateHolder;
import app.ui.TransitionProgressListener;
import app.util.ViewUtils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

/**
 * Filterable through getFilter, which creates one SearchFilter on the first call and returns that
 * same instance on every later call.
 */
public class KeshaActivity extends AppCompatActivity implements Filterable {

    public ViewPager2 viewPager;
    public SearchResultsAdapter devotionAdapter;
    /**
     * Set in onCreate and read by onBackPressed and the copy item to find, add or pop the fragment
     * tagged copyFragment; being static, it holds the manager of the most recently created
     * activity.
     */
    public static FragmentManager fragmentManager;
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public CardView todayCard;
    /**
     * Every stored devotion, keyed "0", "1" and so on, with semester1 rows before semester2 rows.
     * Each value lists title, bible text, bible text reference, content and date, so element 0 is
     * the title and element 4 the date. Each loadAllDevotions call assigned here replaces it,
     * including the one inside findDevotionIndex.
     */
    public static Bundle devotionData;
    /**
     * True while the search panel is open: the search item sets it, and onBackPressed and
     * closeSearch clear it; onBackPressed checks it to decide whether back closes the search.
     */
    public static boolean searchVisible;

    /**
     * Starts empty; onCreate replaces it with a bundle that maps each devotion index, as a string,
     * to that devotion's title.
     */
    public static Bundle titlesByPage = new Bundle();
    public SearchFilter contentFilter;
    /**
     * Devotions plus separator pages plus one, set in onCreate; for example 181 rows with 6
     * separators give 188.
     */
    public static int pageCount;
    /**
     * Ascending pager positions of the month separator pages: six of them until the second
     * half-year is current and complete, twelve after that.
     */
    public static int[] spacePageIndices;
    public static final int SCROLL_DELAY_MS = 1500;
    /**
     * Gets a blurred capture of the pager as its foreground when search opens.
     */
    public FrameLayout overlayLayout;

    /**
     * Lists the titles of one month's devotions, one row for each day whose stored date carries
     * the month's name and that day number.
     */
    public static class MonthFragment extends Fragment {
        /**
         * Read from the "month" argument; stays 0 when no arguments were set. It is used both for
         * the day count and as the offset added to each devotion index.
         */
        public int month;

        public FragmentActivity host;

        @Override
        public final void onCreate(Bundle paramBundle) {
            super.onCreate(paramBundle);
            // host stays null when getActivity() is null, and onCreateView then fails at activity.findViewById.
            if (getActivity() != null) {
                this.host = getActivity();
            }
            Bundle arguments = getArguments();
            if (arguments != null) {
                this.month = arguments.getInt("month");
            }
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View view = inflater.inflate(R.layout.month_layout, container, false);

            // Days that have no matching devotion get no row, so the list can be shorter than the
            // month.
            ArrayList<StateHolder> titles = new ArrayList<>();
            int year = ViewUtils.getCurrentYear();
            final int noOfDays = ViewUtils.getDaysInMonth(this.month, year);
            final String monthName = ViewUtils.getMonthName(this.month);

            TextView monthTitle = view.findViewById(R.id.month_title_tv);
            TextView title = view.findViewById(R.id.title);

            monthTitle.setText(monthName);

            title.setText(monthName);

            Log.e("Kesha", "onCreateView: monthIndex == " + this.month);
            Log.e("Kesha", "onCreateView: noOfDays == " + noOfDays);

            // For every day the devotions are scanned from the start, so the work grows with days
            // times stored rows.
            for (int i = 1; i <= noOfDays; i++) {


                String dateToday;

                if (i < 10) {
                    dateToday = monthName + ", " + i;

                } else {
                    dateToday = monthName + ", " + i;

                }

                Log.e("Kesha", "onCreateView: dateToday == " + dateToday);

                for (int j = 0; j < devotionData.size(); j++) {

                    ArrayList<String> devotionContent = devotionData.getStringArrayList(String.valueOf(j));

                    if (devotionContent != null) {
                        // Matching dates have the form month name, day, year, as findDevotionIndex
                        // builds them. Only the first two parts are compared, so the year does not
                        // matter. A stored date with no ", " separator throws here, because there
                        // is no second part.
                        String[] _date = devotionContent.get(4).split(", ");

                        String dateInData = _date[0] + ", " + _date[1];

                        Log.e("Kesha", "onCreateView: date in comparison == " + dateInData);
                        // The break means the first devotion found for a day is the only one
                        // listed for it.
                        if (dateToday.equalsIgnoreCase(dateInData)) {
                            StateHolder state = new StateHolder();
                            state.label = devotionContent.get(0);
                            // The same sum findDevotionIndex returns, the devotion index plus the
                            // month; for example j 31 in month 2 gives 33.
                            state.value = j + this.month;
                            titles.add(state);
                            Log.e("Kesha", "onCreateView: title == " + devotionContent.get(0));
                            break;

                        }
                    }
                }

            }

            Log.e("Kesha", "onCreateView: titles count == " + titles.size());
            // Orientation 1 is the vertical constant of LinearLayoutManager.
            LinearLayoutManager llm = new LinearLayoutManager(host, 1, false);
            RecyclerView recyclerView = view.findViewById(R.id.content_rv);
            Activity activity = host;
            ContentAdapter contentAdapter = new ContentAdapter(0);
            // The toolbar is looked up on the host activity, so this needs host to have been set
            // in onCreate.
            contentAdapter.toolbar = activity.findViewById(R.id.toolBar);
            contentAdapter.items = titles;
            contentAdapter.context = activity;
            recyclerView.setAdapter(contentAdapter);
            recyclerView.setLayoutManager(llm);


            return view;
        }

        @Override
        public final void onStart() {
            super.onStart();
        }

    }

    /**
     * Confirmation dialog for copying one devotion. The copy item opens it with the devotion index
     * in the "index" argument, and both button listeners receive this fragment.
     */
    public static class CopyDialogFragment extends DialogFragment {

        public FragmentActivity listener;

        public int index;

        @Override
        public final void onCreate(Bundle paramBundle) {
            super.onCreate(paramBundle);

            if (getActivity() != null) {
                listener = getActivity();
            }
            Bundle arg = getArguments();
            if (arg != null) {
                this.index = arg.getInt("index");
             }
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View view = inflater.inflate(R.layout.dialog_mcopy, container, false);

            TextView textView = view.findViewById(R.id.message);
            // index is a devotion index, not a pager position; the copy item converts the position
            // before passing it.
            ArrayList<String> arr = devotionData.getStringArrayList(String.valueOf(index));
            if (arr != null) {

                // Asks the question with the devotion's stored date, element 4. If there is no
                // devotion at index, the message keeps the text from its layout.
                textView.setText("Unaenda kunakili somo la " + arr.get(4) + ". Somo hili ni sahihi ?");
            }


            // A clickable root consumes touches, so taps inside the dialog do not reach the views
            // beneath it.
            view.setClickable(true);

            AppCompatButton copy_button = view.findViewById(R.id.confirm_yes);
            AppCompatButton cancel_button = view.findViewById(R.id.cancel_save);

            copy_button.setOnClickListener(new CopyKeshaOnClickListener(this));
            cancel_button.setOnClickListener(new DelayedBackOnClickListener(this));

            return view;
        }
        
        
    }
    
    
    public static int pendingIndex;
    public static final Handler uiHandler = new Handler();

    /**
     * Puts data into the first child of a newly inflated layout and adds that layout to a frame
     * made invisible beforehand. It then queues a BackgroundTaskRunnable on the frame, passing the
     * frame, the today card, a new handler and paramInt.
     */
    public static void textClicked(int paramInt, Context context, String data) {
        Activity activity = (Activity)context;
        FrameLayout frameLayout = activity.findViewById(2131297354);
        LinearLayout linearLayout = (LinearLayout)View.inflate(context, 2131493333, null);
        View cardView = activity.findViewById(R.id.todayContainer);
        TextView textView = (TextView)linearLayout.getChildAt(0);
        textView.setText(data);
        frameLayout.setVisibility(View.INVISIBLE);
        frameLayout.addView(linearLayout);
        Handler handler = new Handler();
        frameLayout.post(new BackgroundTaskRunnable(frameLayout, cardView, handler, paramInt));
    }
    
    /**
     * Closes the search once a result was chosen (ActionClickListener3 13), as onBackPressed does, and
     * hands the chosen title to MotionLayoutPoller kind 0, which shows it with textClicked once the
     * search layout is back at its start.
     */
    public static void closeSearch(Context context, String title) {
        Activity activity = (Activity) context;
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        MotionLayout motionLayout = activity.findViewById(R.id.list_layout);
        EditText editText = activity.findViewById(R.id.searchEditText);
        Handler handler = new Handler();
        // The keyboard is hidden only when it is active for the search field.
        if (inputMethodManager != null && inputMethodManager.isActive(editText))
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        handler.postDelayed(new MotionLayoutPoller(motionLayout, handler, title, activity, 0), 200L);
        // Text, focus and the flag are cleared at once, 200 ms before the poller first runs.
        editText.setText(null, TextView.BufferType.EDITABLE);
        editText.clearFocus();
        searchVisible = false;
    }

    @Override
    public final Filter getFilter() {
        if (contentFilter == null)
            contentFilter = new SearchFilter(this, 1);
        return contentFilter;
    }
    
    /**
     * Back closes one layer at a time. An added copy dialog is popped first; otherwise an open
     * start drawer is closed; otherwise an open search is closed the way closeSearch does it, but
     * without a chosen title. Only when none of these applies does the activity handle back
     * itself.
     */
    @Override
    public final void onBackPressed() {
        DrawerLayout drawerLayout1 = findViewById(R.id.layout);
        // Relies on the static fragmentManager that onCreate sets.
        Fragment fragmentByTag = fragmentManager.findFragmentByTag("copyFragment");
        if (fragmentByTag != null && fragmentByTag.isAdded()) {
            fragmentManager.popBackStack();
        } else {
            // bool3 is true only when the start drawer exists and is open.
            boolean bool3 = drawerLayout1.isDrawerOpen(8388611);
            if (bool3) {
                drawerLayout1.closeDrawers();
            } else if (searchVisible) {
                InputMethodManager inputMethodManager = (InputMethodManager)getSystemService("input_method");
                MotionLayout motionLayout = findViewById(R.id.list_layout);
                EditText editText = findViewById(R.id.searchEditText);
                Handler handler = new Handler();
                if (inputMethodManager != null && inputMethodManager.isActive(editText))
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                handler.postDelayed(new MotionLayoutPoller(motionLayout, handler, this), 200L);
                editText.setText(null, TextView.BufferType.EDITABLE);
                editText.clearFocus();
                searchVisible = false;
            } else {
                super.onBackPressed();
            }
        }
    }
    
    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(2131492907);
        // Stored statically before any menu or back handling can read it.
        fragmentManager = getSupportFragmentManager();
        this.toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(this.toolbar);
        this.toolbar.post(new TaskRunnable(this, 13));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, 2131099703));
        // Loaded before everything else here, because the separator count, pageCount, the titles
        // bundle, the search adapter and MonthFragment all read it.
        devotionData = loadAllDevotions(this);
        int[] arrayOfInt;


        {
            // Each month's separator page comes after the days of the earlier months and their separators.
            if (MonthlyDataLoader.isInFirstSemester()||KeshaActivity.needsSecondSemesterData(this)) {
                // Six separators when the first half-year is current or semester2 lacks its 184
                // rows.
                arrayOfInt = new int[6];
                Log.e("Kesha", "run: first semester download");
                int daysBefore = 0;
                for (int i = 0; i < arrayOfInt.length; i++) {
                    // Entry i is i plus the days of months 1 to i. With 31 days in month 1 and 28
                    // in month 2, the first entries are 0, 32 and 61.
                    arrayOfInt[i] = daysBefore + i;
                    daysBefore += ViewUtils.getDaysInMonth(i + 1, ViewUtils.getCurrentYear());
                }
            } else {
                Log.e("Kesha", "run: second semester download");
                // Twelve separators once the second half-year is current and semester2 is
                // complete; the loop is the same as the one above.
                arrayOfInt = new int[12];
                Log.e("Kesha", "run: first semester download");
                int daysBefore = 0;
                for (int i = 0; i < arrayOfInt.length; i++) {
                    arrayOfInt[i] = daysBefore + i;
                    daysBefore += ViewUtils.getDaysInMonth(i + 1, ViewUtils.getCurrentYear());
                }
            }
        }

        for (int i = 0; i < arrayOfInt.length; i++) {

            Log.e("Kesha", "calculateSpacePageIndices: index [" + i + "] == " + arrayOfInt[i]);
        }

        // Published statically; the copy item's position count depends on these entries being
        // ascending.
        spacePageIndices = arrayOfInt;

        // For example, 365 devotions with 12 separators give 378 pages.
        pageCount = devotionData.size() + spacePageIndices.length + 1;

        getSharedPreferences("keshaData", 0);

        drawerLayout = findViewById(R.id.layout);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        this.overlayLayout = findViewById(R.id.overlay);
        this.todayCard = findViewById(R.id.todayContainer);
        this.todayCard.setScaleX(0.0F);
        this.todayCard.setScaleY(0.0F);
        TextView textView2 = findViewById(R.id.todayDay);
        textView2.setText("1");
        textView2.post(new ActionTask(2, this, textView2));
        this.todayCard.setOnClickListener(new ActionClickListener2(0, this , this.todayCard.findViewById(R.id.month_index)));

        this.viewPager = findViewById(R.id.viewPager);
        this.viewPager.setAdapter(new KeshaPagerAdapter(this, this));
        PageScrollListener pageScrollListener = new PageScrollListener(this, this.todayCard);
        this.viewPager.registerOnPageChangeCallback(pageScrollListener);
        // Keeps one page on each side of the current one built.
        this.viewPager.setOffscreenPageLimit(1);
        ViewPager2 viewPager22 = this.viewPager;
        int day = ViewUtils.getCurrentDay();
        int month = ViewUtils.getCurrentMonth();
        int year = ViewUtils.getCurrentYear();
        // findDevotionIndex also reloads devotionData from the database. It returns -1 when no
        // stored date matches today, and the pager then opens at position 0.
        int devotionIndex = KeshaActivity.findDevotionIndex(viewPager22.getContext(), month, day, year);

        {
            if (devotionIndex == -1) {
                viewPager22.setCurrentItem(0, false);
            } else {
                viewPager22.setCurrentItem(devotionIndex, false);

            }
        }

        Log.e("Kesha", "onPageSelected: month == " + month);

        LinearLayout linearLayout1 = findViewById(R.id.january);
        LinearLayout linearLayout2 = findViewById(R.id.february);
        LinearLayout linearLayout3 = findViewById(R.id.march);
        LinearLayout linearLayout4 = findViewById(R.id.april);
        LinearLayout linearLayout5 = findViewById(R.id.may);
        LinearLayout linearLayout6 = findViewById(R.id.june);
        LinearLayout linearLayout7 = findViewById(R.id.july);
        LinearLayout linearLayout8 = findViewById(R.id.august);
        LinearLayout linearLayout9 = findViewById(R.id.september);
        LinearLayout linearLayout10 = findViewById(R.id.october);
        LinearLayout linearLayout11 = findViewById(R.id.november);
        LinearLayout linearLayout12 = findViewById(R.id.december);
        // The array is in calendar order, and each drawer listener gets the 0-based index i.
        LinearLayout[] months = {linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12};



        for (int i = 0; i < months.length; i++) {

            months[i].setOnClickListener(new DrawerClickListener(this,viewPager,i));

            // Indices 6 to 11 (July to December) get the lock icon whenever the pager holds only
            // the first six months, as chosen above.
            if (i > 5&&(MonthlyDataLoader.isInFirstSemester()||KeshaActivity.needsSecondSemesterData(this))) {
                Drawable drawableLock = ContextCompat.getDrawable(this, R.drawable.ic_security_black_24dp);
                AppCompatImageView imageView = (AppCompatImageView)months[i].getChildAt(0);
                imageView.setImageDrawable(drawableLock);
            }

        }

        RecyclerView recyclerView = findViewById(R.id.all_msg_rv);
        EditText editText = findViewById(R.id.searchEditText);
        editText.addTextChangedListener(new SearchTextWatcher(this, 1));
        editText.setOnFocusChangeListener(new SoftKeyboardFocusListener(this, 1));
        // Maps each devotion index, as a string, to its title; keys whose list is missing are
        // skipped.
        Bundle bundle = new Bundle();

        for (int i = 0; i < devotionData.size(); i++) {
            ArrayList<String> devotionContent = devotionData.getStringArrayList(String.valueOf(i));
            if (devotionContent != null) {
                bundle.putString(String.valueOf(i), devotionContent.get(0));
            }
        }
        // Logs the previous titlesByPage before it is replaced. On the first creation that is the
        // empty initial bundle, so every value logs as null.
        for (int i = 0; i < 156; i++) {
            Log.e("Kesha", "getTitlesForQuarter: title == " + titlesByPage.getString(String.valueOf(i)));
            Log.e("Kesha", "getTitlesForQuarter: key == " + i);
            Log.e("Kesha", "getTitlesForQuarter: ===============");
        }
        titlesByPage = bundle;
        int positiveAccent = ContextCompat.getColor(this, 2131100789);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        // The search adapter gets devotionData itself as its items, not a copy.
        bundle = devotionData;

        SearchResultsAdapter searchResultsAdapter = new SearchResultsAdapter();

        searchResultsAdapter.highlightColor = positiveAccent;
        searchResultsAdapter.items = bundle;
        searchResultsAdapter.query = "";
        searchResultsAdapter.context = this;
        this.devotionAdapter = searchResultsAdapter;
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(this.devotionAdapter);
        recyclerView.addOnScrollListener(new EditTextFocusClearer(editText,0));
    }
    
    @Override
    public final boolean onCreateOptionsMenu(Menu paramMenu) {
        (getMenuInflater()).inflate(R.menu.home, paramMenu);
        return true;
    }
    
    /**
     * Handles three items: copy opens the confirmation dialog for the current devotion, search
     * opens the search panel over a blurred capture of the pager, and today shows the date and
     * animates to today's page.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        if (paramMenuItem.getItemId() == R.id.copy_devotion) {
            int m = viewPager.getCurrentItem();
            // Count the separator pages before the current page.
            int position = 0;
            int j;
            // Afterwards j holds the number of separators at or before position m. The loop breaks
            // at the first separator past m; when no separator lies past m, j takes position,
            // which is then the full count. For m 40 with separators 0, 32 and 61 it breaks with j
            // 2, so the index is 38. On separator page 32 itself j is also 2, which gives 30, the
            // devotion just before that separator.
            for (j = 0;; j++) {
                if (j >= spacePageIndices.length) {
                    j = position;
                    break;
                }

                Log.e("Kesha", "onPageSelected: spacePageIndices[i] == " + spacePageIndices[j]);
                Log.e("Kesha", "onPageSelected: position == " + m);

                if (spacePageIndices[j] == m) {
                    position = j+1;
                } else if (spacePageIndices[j] > m) {
                    break;
                }else if(j==spacePageIndices.length-1){
                    position = spacePageIndices.length;
                }
            }
            // Turns the pager position into a devotion index for devotionData.
            m = m - j;
            FragmentManager fragmentManager2 = fragmentManager;
            FragmentTransaction fragmentTransaction = fragmentManager2.beginTransaction();
            fragmentTransaction.setTransition(4097);
            Bundle bundle = new Bundle();
            bundle.putInt("index", m);
            Fragment copyFragment = new CopyDialogFragment();
            copyFragment.setArguments(bundle);
            // onBackPressed looks for the tag copyFragment and pops this back stack entry.
            fragmentTransaction.replace(2131296556, copyFragment, "copyFragment");
            fragmentTransaction.addToBackStack("");
            fragmentTransaction.commit();
            return true;
        }
        if (paramMenuItem.getItemId() == R.id.search) {
            MotionLayout motionLayout = findViewById(R.id.list_layout);
            // The pager is captured and blurred before the search layout moves, so the overlay
            // shows the pages as they were.
            BitmapDrawable cachedBlurredScreen = ViewUtils.blurBitmap(this, ViewUtils.captureView(this.viewPager));
            EditText editText = findViewById(R.id.searchEditText);
            this.overlayLayout.setForeground(cachedBlurredScreen);
            motionLayout.setTransitionListener(new TransitionProgressListener(this, editText));
            motionLayout.setTransitionDuration(200);
            motionLayout.transitionToEnd();
            searchVisible = true;
            return true;
        }
        if (paramMenuItem.getItemId() == R.id.today) {
            int day = ViewUtils.getCurrentDay() , month = ViewUtils.getCurrentMonth() , year = ViewUtils.getCurrentYear() , devotionIndex = KeshaActivity.findDevotionIndex(this, month, day, year);
            // The month name is looked up with month - 1 as its index.
            Toast.makeText(this, "Leo ni " + ViewUtils.getMonthNameByIndex(month - 1) + ", " + day + ", " + year, 1).show();
            KeshaActivity.animatePageTransition(this, devotionIndex);
        }
        // The today item does not return true, so it also reaches the superclass handler.
        return super.onOptionsItemSelected(paramMenuItem);
    }
    
    /**
     * Builds the key month name, day, year and compares it, ignoring case, with the date of every
     * devotion in a freshly loaded devotionData, replacing the static field as a side effect. With
     * several matches the last one wins. The result is the devotion index plus m; for example a
     * match at index 31 with m 2 gives 33. With no match the result is -1.
     */
    public static int findDevotionIndex(Context context, int m, int day, int year) {
        String dateToday;
        if (day < 10) {
            dateToday = ViewUtils.getMonthName(m) + ", " + day + ", " + year;
        } else {
            dateToday = ViewUtils.getMonthName(m) + ", " + day + ", " + year;
        }
        Log.d("tag", "onCreateView: dateToday == " + dateToday);
        int resultIndex = -1;
        devotionData = KeshaActivity.loadAllDevotions(context);
        for (int i = 0; i < devotionData.size(); i++) {
            ArrayList<String> devotionContent = devotionData.getStringArrayList(String.valueOf(i));
            if (devotionContent != null) {
                String dateInData = devotionContent.get(4);
                Log.d("tag", "onCreateView: dateInData == " + dateInData);

                if (dateToday.equalsIgnoreCase(dateInData)) {
                    resultIndex = i;
                }

            }

        }
        if (resultIndex != -1) {

            return resultIndex + m;

        } else {
            return -1;
        }
    }
    
    /**
     * True when the devotions of the current half-year are stored: in the first half semester1
     * holds rows, in the second semester2 holds all its 184 days.
     */
    public static boolean hasCurrentSemesterData(Context context) {
        if (!MonthlyDataLoader.isInFirstSemester()) {
            return !needsSecondSemesterData(context);
        }
        SQLiteDatabase database = new ContentDbHelper(context).getReadableDatabase();
        long rows = DatabaseUtils.queryNumEntries(database, "semester1");
        database.close();
        return rows > 0;
    }

    /**
     * True unless semester2 holds exactly 184 rows, so 183 or 185 rows both give true. It opens a
     * writable database only to count rows, and closes the cursor and the database before
     * deciding.
     */
    public static boolean needsSecondSemesterData(Context context) {
        ContentDbHelper reminderDatabase = new ContentDbHelper(context);
        SQLiteDatabase sQLiteDatabase = reminderDatabase.getWritableDatabase();
        Cursor cursor = sQLiteDatabase.query("semester2", new String[]{"number"}, null, null, null, null, null);
        boolean bool = true;
        int n = cursor.getCount();
        boolean b;
        cursor.close();
        sQLiteDatabase.close();
        if (n != 184) {
            b = bool;
        } else {
            b = false;
        }
        return b;
    }
    
    /**
     * Draws the devotion holder's current look as its foreground bitmap, then switches the pager
     * beneath it without animation. After a 200 ms delay two phases play in sequence. First the
     * holder grows from 1 to 1.2 while fading out, then it grows from 0.8 to 1 while fading in.
     * The outer set's 200 ms duration is applied to each phase. The pager must be a descendant of
     * the holder, since it is looked up inside it.
     */
    public static void animatePageTransition(Activity activity, int newPageIndex) {
        FrameLayout frameLayout = activity.findViewById(R.id.today_devotion_holder);
        ViewPager2 viewPager2 = frameLayout.findViewById(R.id.viewPager);
        final Bitmap bitmap = ViewUtils.captureView(frameLayout);
        frameLayout.setForeground(new BitmapDrawable(activity.getResources(), bitmap));
        viewPager2.setCurrentItem(newPageIndex, false);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(frameLayout, View.SCALE_X, new float[] { 1.0F, 1.2F });
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(frameLayout, View.SCALE_Y, new float[] { 1.0F, 1.2F });
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(frameLayout, View.ALPHA, new float[] { 1.0F, 0.0F });
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(frameLayout, View.SCALE_X, new float[] { 0.8F, 1.0F });
        ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(frameLayout, View.SCALE_Y, new float[] { 0.8F, 1.0F });
        ObjectAnimator objectAnimator6 = ObjectAnimator.ofFloat(frameLayout, View.ALPHA, new float[] { 0.0F, 1.0F });
        AnimatorSet animatorSet2 = new AnimatorSet();
        AnimatorSet animatorSet1 = new AnimatorSet();
        AnimatorSet animatorSet3 = new AnimatorSet();
        animatorSet3.setInterpolator(new AccelerateInterpolator());
        animatorSet3.playTogether(objectAnimator1, objectAnimator2, objectAnimator3);
        animatorSet3.addListener(new AnimationModeListener(0));
        animatorSet1.setInterpolator(new DecelerateInterpolator());
        animatorSet1.playTogether(objectAnimator4, objectAnimator5, objectAnimator6);
        animatorSet1.addListener(new RemoveViewsListener(frameLayout, 1));
        animatorSet2.playSequentially(animatorSet3, animatorSet1);
        animatorSet2.setStartDelay(200L);
        animatorSet2.setDuration(200L);
        animatorSet2.start();
    }
    
    /**
     * Reads every row of semester1 and then semester2, each ordered by number, into one bundle
     * keyed by consecutive strings from "0". The semester2 keys continue where semester1 stopped,
     * so with 181 and 184 rows the keys run to "364". Each row becomes title, bible text,
     * reference, content and date, in that order.
     */
    public static Bundle loadAllDevotions(Context context) {
        ContentDbHelper reminderDatabase = new ContentDbHelper(context);
        SQLiteDatabase sQLiteDatabase = reminderDatabase.getReadableDatabase();
        Bundle bundle = new Bundle();
        String[] columns = {"number", "dateToday", "title", "bibleText", "bibleTextReference", "content"};
        Cursor cursor1 = sQLiteDatabase.query("semester1", columns, null, null, null, null, "number ASC");
        Cursor cursor2 = sQLiteDatabase.query("semester2", columns, null, null, null, null, "number ASC");
        int j;
        // An empty semester1 skips this block and sets j to 0, so the semester2 keys start at "0".
        // The first row is read here because moveToPosition has already moved onto it, and
        // moveToNext then continues from row two.
        if (cursor1.moveToPosition(0)) {
            // Column indices are looked up once, on the first row, in the order date, title, bible
            // text, reference, content, and are reused for every later row.
            ArrayList<Integer> arr = new ArrayList<>();
            arr.add(Integer.valueOf(cursor1.getColumnIndexOrThrow("dateToday")));
            arr.add(Integer.valueOf(cursor1.getColumnIndexOrThrow("title")));
            arr.add(Integer.valueOf(cursor1.getColumnIndexOrThrow("bibleText")));
            arr.add(Integer.valueOf(cursor1.getColumnIndexOrThrow("bibleTextReference")));
            arr.add(Integer.valueOf(cursor1.getColumnIndexOrThrow("content")));
            ArrayList<String> temp = new ArrayList<>();
            // Each call stores one column and yields the index of the next; the date is stored last.
            temp.add(cursor1.getString(((Integer)appendColumn((Integer)appendColumn((Integer)appendColumn((Integer)appendColumn(arr.get(1),
                    cursor1, temp, arr, 2), cursor1, temp, arr, 3), cursor1, temp, arr, 4), cursor1, temp, arr, 0)).intValue()));
            bundle.putStringArrayList(String.valueOf(0), temp);
            for (int i = 0; i < arr.size(); i++)
                ;
            // j counts the rows stored so far and becomes the first key for semester2.
            j = 1;
            while (cursor1.moveToNext()) {
                temp = new ArrayList<>();
                temp.add(cursor1.getString(((Integer)appendColumn((Integer)appendColumn((Integer)appendColumn((Integer)appendColumn(arr.get(1),
                        cursor1, temp, arr, 2), cursor1, temp, arr, 3), cursor1, temp, arr, 4), cursor1, temp, arr, 0)).intValue()));
                bundle.putStringArrayList(String.valueOf(j), temp);
                j++;
                if (cursor1.getPosition() == 3) {
                    for (int i2 = 0; i2 < temp.size(); i2++)
                        ;
                }
            }
        } else {
            j = 0;
        }
        // semester2 is read the same way, with keys continuing from j; an empty table adds
        // nothing.
        if (cursor2.moveToPosition(0)) {
            ArrayList<Integer> arr = new ArrayList<>();
            arr.add(Integer.valueOf(cursor2.getColumnIndexOrThrow("dateToday")));
            arr.add(Integer.valueOf(cursor2.getColumnIndexOrThrow("title")));
            arr.add(Integer.valueOf(cursor2.getColumnIndexOrThrow("bibleText")));
            arr.add(Integer.valueOf(cursor2.getColumnIndexOrThrow("bibleTextReference")));
            arr.add(Integer.valueOf(cursor2.getColumnIndexOrThrow("content")));
            ArrayList<String> temp = new ArrayList<>();
            temp.add(cursor2.getString(((Integer)appendColumn((Integer)appendColumn((Integer)appendColumn((Integer)appendColumn(arr.get(1),
                    cursor2, temp, arr, 2), cursor2, temp, arr, 3), cursor2, temp, arr, 4), cursor2, temp, arr, 0)).intValue()));
            bundle.putStringArrayList(String.valueOf(j), temp);
            int k = j + 1;
            Log.d("Kesha", "loadAllMorningDevotions: dataIDs size == " + arr.size());
            for (int i = 0; i < arr.size(); i++)
                Log.d("Kesha", "loadAllMorningDevotions: ID == " + arr.get(i));
            while (cursor2.moveToNext()) {
                temp = new ArrayList<>();
                temp.add(cursor2.getString(((Integer)appendColumn((Integer)appendColumn((Integer)appendColumn((Integer)appendColumn(arr.get(1),
                        cursor2, temp, arr, 2), cursor2, temp, arr, 3), cursor2, temp, arr, 4), cursor2, temp, arr, 0)).intValue()));
                bundle.putStringArrayList(String.valueOf(k), temp);
                k++;
            }
        }
        sQLiteDatabase.close();
        cursor1.close();
        cursor2.close();
        return bundle;
    }
    
    /**
     * Adds the cursor's value in the column at index to row and returns the column index at
     * position next of columns, so that calls can be chained column by column.
     */
    public static Object appendColumn(Integer index, Cursor cursor, ArrayList<String> row, ArrayList<Integer> columns, int next) {
        row.add(cursor.getString(index));
        return columns.get(next);
    }

}
