/*
 * Opens a Bible reading screen and chooses which fragment fills bible_frame from the "session"
 * extra. Session 100 shows the reading for a given date string, 101 shows yesterday and 102 shows
 * two days ago. Without extras it shows today's reading, or the month's revision list after day
 * 25. ReadingFragment shows a day's four readings with month-themed colours, a share button, and
 * either a month animation or a year-progress circle. RevisionFragment lists the reading days of a
 * month. The static readingSession records which session was chosen, and both fragments postpone
 * their enter transitions until a pre-draw listener on the parent container is reached.
 */
package com.myApp.mazala.kuakiroho.biblia;

import com.google.android.material.transition.MaterialSharedAxis;

import androidx.core.content.ContextCompat;

import androidx.core.view.ViewGroupCompat;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.myApp.mazala.kuakiroho.CircleProgressBar;
import com.myApp.mazala.kuakiroho.R;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;

import storage.util.StorageUtil;

import app.ui.ActionClickListener2;

import app.util.ViewUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class BibleReadingActivity extends AppCompatActivity {

    /**
     * 0 when launched without a recognised session, otherwise 100, 101 or 102 as chosen in
     * onCreate. ReadingFragment.onCreateView reads it back.
     */
    public static int readingSession;

    /**
     * Static, so it holds the manager of the most recently created instance of this activity.
     */
    public static FragmentManager fragmentManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the content view
        setContentView(R.layout.activity_bible_reading);

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Reset on every creation so that a session chosen by an earlier instance does not carry
        // over.
        readingSession = 0;

        getWindow().setNavigationBarColor(
                ContextCompat.getColor(BibleReadingActivity.this, R.color.grey_300));

        // Get date
        int date = ViewUtils.getCurrentDay();

        // Get the intent that started the activity.
        Intent activityIntent = getIntent();

        Bundle bundle = activityIntent.getExtras();

        if(bundle != null) {

            // A missing "session" key gives 0. Values other than 100, 101 and 102 match no branch,
            // so nothing is committed to bible_frame.
            int session = bundle.getInt("session");

            if (session == 100) {

                String dateString = bundle.getString("dateString");

                readingSession = 100;

                Log.e("bibleTag", "onClick: dateString == " + dateString);

                fragmentTransaction
                        .replace(R.id.bible_frame,
                                ReadingFragment.newInstance(
                                        dateString, "Usomaji kutoka kwenye Ratiba"), null);

                fragmentTransaction.commit();

            }
            else if (session == 101){

                readingSession = 101;

                Calendar calendar = Calendar.getInstance();
                // Calendar months are 0-based, hence the - 1. The time of day stays at the current
                // time, because set(y, m, d) changes only the date fields.
                calendar.set(ViewUtils.getCurrentYear(), ViewUtils.getCurrentMonth() - 1, ViewUtils.getCurrentDay());

                int[] date2 = new int[2];

                // Go back one day
                long time = calendar.getTimeInMillis() - 24 * 60 * 60 * 1000L;

                calendar.clear();
                calendar.setTimeInMillis(time);

                //Month and date for the previous day.
                date2[0] = calendar.get(Calendar.MONTH);
                date2[1] = calendar.get(Calendar.DATE);

                int month = date2[0];

                // Calendar.MONTH is 0-based, and getMonthNameByIndex takes the same 0-based index
                // (MonthPagerAdapter uses it with positions 0 to 11). The result has the form
                // "<month name>, <day>", which ReadingFragment later parses.
                String dateString = ViewUtils.getMonthNameByIndex(month) + ", " + date2[1];

                // Shows yesterday's reading only if yesterday is in the current month and today is
                // at most day 26, meaning yesterday was a reading day (day 25 or earlier). On 10
                // May it shows 9 May. On 1 June, yesterday is in May, so the May revision list
                // opens instead. This matches the launch without extras, where days after 25 are
                // revision days.
                if (ViewUtils.getCurrentMonth() == month + 1 && date <= 26) {

                    Log.e("bibleTag", "onClick: dateString == " + dateString);

                    fragmentTransaction
                            .replace(R.id.bible_frame,
                                    ReadingFragment.newInstance(dateString, "Marudio ya jana"), null);

                    fragmentTransaction.commit();

                } else {

                    // Converts the 0-based Calendar month back to the 1-based month that
                    // RevisionFragment reads from "month".
                    Bundle bundle2 = BundleKt.bundleOf(new Pair<>("month", month + 1));

                    Fragment fragment = new RevisionFragment();
                    fragment.setArguments(bundle2);

                    fragmentTransaction.replace(R.id.bible_frame, fragment, null);
                    fragmentTransaction.commit();
                }

            }
            else if (session == 102){

                readingSession = 102;

                Calendar calendar = Calendar.getInstance();
                calendar.set(ViewUtils.getCurrentYear(), ViewUtils.getCurrentMonth() - 1, ViewUtils.getCurrentDay());

                int[] date2 = new int[2];

                // Go back two days
                long time = calendar.getTimeInMillis() - 2 * 24 * 60 * 60 * 1000L;

                calendar.clear();
                calendar.setTimeInMillis(time);

                //Month and date two days ago.
                date2[0] = calendar.get(Calendar.MONTH);
                date2[1] = calendar.get(Calendar.DATE);

                int month = date2[0];

                String dateString = ViewUtils.getMonthNameByIndex(month) + ", " + date2[1];

                // Same rule as session 101, shifted by one day: today must be at most day 27 so
                // that the day two days ago is at most day 25. On 2 March the day two days ago is
                // in February, so February's revision list opens.
                if (ViewUtils.getCurrentMonth() == month + 1 && date <= 27) {

                    Log.e("bibleTag", "onClick: dateString == " + dateString);

                    fragmentTransaction
                            .replace(R.id.bible_frame,
                                    ReadingFragment.newInstance(dateString, "Marudio ya juzi"), null);

                    fragmentTransaction.commit();

                } else {

                    Bundle bundle2 = BundleKt.bundleOf(new Pair<>("month", month + 1));

                    Fragment fragment = new RevisionFragment();
                    fragment.setArguments(bundle2);

                    fragmentTransaction.replace(R.id.bible_frame, fragment, null);
                    fragmentTransaction.commit();
                }

            }

        } else {

            // Days 26 onward are revision days. RevisionFragment without arguments defaults to the
            // current month.
            if(date > 25) {

                fragmentTransaction
                        .replace(R.id.bible_frame, new RevisionFragment(), null);

                fragmentTransaction.commit();

            }
            else{

                // Without arguments ReadingFragment uses today's date and shows the progress
                // circle instead of the animation.
                fragmentTransaction
                        .replace(R.id.bible_frame, new ReadingFragment(), null);

                fragmentTransaction.commit();
            }
        }
    }

    public static class ReadingFragment extends Fragment {

        /**
         * month is 1-based (1 to 12) and day is the day of the month. Both come from the "date"
         * argument, or from today when there are no arguments.
         */
        public int day, month;

        /**
         * When non-null, this replaces the progress message in text_content.
         */
        public String title;

        public FragmentActivity host;
        /**
         * Assigned only in onCreateView. onPause, onResume and ReadingAnimationListener all
         * dereference it, so they depend on the view having been built.
         */
        public LottieAnimationView animationView;

        public ReadingFragment() {
        }

        /**
         * The date must have the "<month name>, <day>" form built in BibleReadingActivity, because
         * onCreate passes it to ViewUtils.parseDate. Any fragment created here has arguments, so
         * it shows the animation branch.
         */
        public static ReadingFragment newInstance(String date, String title) {

            Bundle arguments = new Bundle();
            arguments.putString("date", date);
            arguments.putString("title", title);

            ReadingFragment fragment = new ReadingFragment();
            fragment.setArguments(arguments);

            return fragment;
        }

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Axis 0 is MaterialSharedAxis.X. Enter and reenter move forward, while exit and
            // return move backward. Only the enter transition carries the listener that starts the
            // animation when it ends.
            MaterialSharedAxis ourTransition = new MaterialSharedAxis(0, true);

            ourTransition.addListener(new ReadingAnimationListener(ReadingFragment.this));

            setEnterTransition(ourTransition);

            MaterialSharedAxis transition = new MaterialSharedAxis(0, false);
            setExitTransition(transition);

            MaterialSharedAxis reTransition = new MaterialSharedAxis(0, true);
            setReenterTransition(reTransition);

            MaterialSharedAxis returnTransition = new MaterialSharedAxis(0, false);
            setReturnTransition(returnTransition);

            if (getActivity() != null)
                host = getActivity();

            Bundle arguments = getArguments();
            if (arguments != null) {

                title = arguments.getString("title");

                String date = arguments.getString("date");

                // Get month and date
                int[] arr = ViewUtils.parseDate(date);

                day = arr[1];
                month = arr[0] + 1;

            } else {
                // Default to today's date
                day = ViewUtils.getCurrentDay();
                month = ViewUtils.getCurrentMonth();
            }
        }

        @Override
        public final View onCreateView(final LayoutInflater inflater,
                                 final ViewGroup container,
                                 final Bundle savedInstanceState) {

            View rootView = inflater.inflate(R.layout.fragment_reading_details, container, false);

            ViewGroup vg = (ViewGroup) rootView;
            ViewGroupCompat.setTransitionGroup(vg, true);

            Log.e("bibleTag", "onCreateView: month == " + month);
            Log.e("bibleTag", "onCreateView: date == " + day);

            int date = day;
            int month = this.month;

            // Get the readings of the month
            Bundle data = StorageUtil.getMonthNames(host, month);

            String[] quarterReadingString = null;

            // The readings of each day are stored under the day number
            int index = 0;

            while (index < data.size()) {

                index++;

                if (index == date) {
                    quarterReadingString = data.getStringArray(String.valueOf(index));
                    break;
                }
            }

            // Get the colors
            int[] colours = ViewUtils.getThemeColors(host, this.month);

            final GradientDrawable tagDrawable = (GradientDrawable)
                    ContextCompat.getDrawable(host, R.drawable.rounded_border_item);

            // A single drawable instance with colour colours[1] becomes the background of all four
            // tags.
            tagDrawable.setColor(colours[1]);

            TextView textView = rootView.findViewById(R.id.tag_1);
            TextView textView2 = rootView.findViewById(R.id.tag_2);
            TextView textView3 = rootView.findViewById(R.id.tag_3);
            TextView textView4 = rootView.findViewById(R.id.tag_4);

            // Each day's array needs at least four readings, one per tag.
            textView.setText(quarterReadingString[0]);
            textView2.setText(quarterReadingString[1]);
            textView3.setText(quarterReadingString[2]);
            textView4.setText(quarterReadingString[3]);

            textView.setTextColor(colours[4]);
            textView2.setTextColor(colours[4]);
            textView3.setTextColor(colours[4]);
            textView4.setTextColor(colours[4]);

            textView.setBackground(tagDrawable);
            textView2.setBackground(tagDrawable);
            textView3.setBackground(tagDrawable);
            textView4.setBackground(tagDrawable);

            textView.setOnClickListener(
                    new ActionClickListener2(quarterReadingString[0],
                            colours, 5));

            textView2.setOnClickListener(
                    new ActionClickListener2(quarterReadingString[1],
                            colours, 5));

            textView3.setOnClickListener(
                    new ActionClickListener2(quarterReadingString[2],
                            colours, 5));

            textView4.setOnClickListener(
                    new ActionClickListener2(quarterReadingString[3],
                            colours, 5));

            CircleProgressBar progressBar = rootView.findViewById(R.id.progress_bar_horizontal);
            TextView percent = rootView.findViewById(R.id.tvProgressPercent);
            ImageView imageView = rootView.findViewById(R.id.circle_view);
            TextView textView6 = rootView.findViewById(R.id.text_content);
            animationView = rootView.findViewById(R.id.reading_animView);

            // Converts dp to pixels. At density 3.0 the stroke is 39 px, the corner radius 114 px
            // and the size 168 px.
            int strokeWidth = (int) (ViewUtils.getDensity(host) * 13);

            int radius = (int) (ViewUtils.getDensity(host) * 38);
            int size = (int) (ViewUtils.getDensity(host) * 56);

            GradientDrawable circleDrawable = new GradientDrawable();
            circleDrawable.setStroke(strokeWidth, colours[4]);
            circleDrawable.setSize(size, size);
            circleDrawable.setCornerRadius(radius);

            imageView.setImageDrawable(circleDrawable);

            // A fragment built through newInstance (sessions 100 to 102) has arguments and shows
            // the month's animation. One created without arguments (today's reading) shows the
            // year-progress circle instead.
            if (getArguments() != null) {

                int monthIndex = this.month;
                LottieAnimationView animationView = this.animationView;

                int session = BibleReadingActivity.readingSession;

                // A month outside 1 to 12 leaves the animation view with no animation set.
                switch (monthIndex) {
                    case 1:
                        animationView.setAnimation(R.raw.bible_play_aqua_doves);
                        break;
                    case 2:
                        animationView.setAnimation(R.raw.loader_red_cook);
                        break;
                    case 3:
                        animationView.setAnimation(R.raw.bible_play_magenta_doves);
                        break;
                    case 4:
                        animationView.setAnimation(R.raw.loader_orange_cook);
                        break;
                    case 5:
                        animationView.setAnimation(R.raw.loader_blue_cook);
                        break;
                    case 6:
                        animationView.setAnimation(R.raw.bible_play_blue_doves);
                        break;
                    case 7:
                        animationView.setAnimation(R.raw.bible_play_drinkprayer);
                        break;
                    case 8:
                        animationView.setAnimation(R.raw.bible_play_green_cross);
                        break;
                    case 9:
                        animationView.setAnimation(R.raw.bible_play_green_doves);
                        break;
                    case 10:
                        animationView.setAnimation(R.raw.bible_play_purple_doves);
                        break;
                    case 11:
                        animationView.setAnimation(R.raw.bible_play_orange_worship);
                        break;
                    case 12:
                        animationView.setAnimation(R.raw.bible_play_pink_clouds);
                        break;
                }

                progressBar.setVisibility(View.GONE);

                percent.setVisibility(View.GONE);

            } else {

                // Set text to progress bar -- Progress
                progressBar.setForegroundColor(colours[0]);
                // Set background color
                progressBar.setBackgroundColor(colours[0]);

                // Counts 25 reading days in each month, 300 over the year. For 10 March: (2 * 25 +
                // 10) / 300 = 0.2, so value is 20.0 and the text reads "20 %". The int cast drops
                // any fraction, so 19.67 shows as 19.
                float fraction = ((month - 1) * 25 + date) / 300f;

                float value = fraction * 100f;

                Log.e("bibleTag", "onCreateView: month == " + month);
                Log.e("bibleTag", "onCreateView: date == " + date);
                Log.e("bibleTag", "onCreateView: progress == " + fraction);
                Log.e("bibleTag", "onCreateView: value == " + value);

                // Let the animationView just be invisible
                animationView.setVisibility(View.INVISIBLE);

                // Set the text for percentageView
                String progress = (int) value + " %";

                String message = "Usomaji wa Biblia siku ya leo umefikia " + progress + " ya Maandiko" +
                        " yote katika Biblia";

                progressBar.setProgress(value);
                percent.setText(progress);
                textView6.setText(message);
            }

            TextView textView7 = rootView.findViewById(R.id.title_content);
            TextView textView8 = rootView.findViewById(R.id.title_date);

            ArrayList<String> monthNameList = ViewUtils.getMonthNames();

            String monthName = "";

            // Matches the 1-based month against list positions. If month is out of range,
            // monthName stays empty.
            for (int i = 0; i < monthNameList.size(); i++) {
                if (month == i + 1) {
                    monthName = monthNameList.get(i);
                }
            }

            textView6.setTextColor(colours[4]);
            textView7.setTextColor(colours[4]);
            textView8.setTextColor(colours[4]);

            // weekdayOf is given the 0-based month, the day and the current year, even when the
            // date came from an argument.
            String dateString =
                    ViewUtils.getDayName(ViewUtils.weekdayOf(month - 1, date, ViewUtils.getCurrentYear()));

            String monthString = monthName + ", " + date;

            // Runs after the branch above, so a title overrides the progress message.
            if(title != null)
                textView6.setText(title);

            // Setup content
            textView7.setText(monthString);
            textView8.setText(dateString);

            final FloatingActionButton floatingActionButton = rootView.findViewById(R.id.reading_fab_share);
            floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(colours[0]));
            // monthString, for example "<month name>, 14", becomes the share title, and the same
            // readings array supplies the shared verses.
            floatingActionButton.setOnClickListener(
                    new ShareClickListener(ReadingFragment.this, monthString, monthName, quarterReadingString));

            return rootView;
        }

        @Override
        public final void onPause() {
            super.onPause();
            animationView.pauseAnimation();
        }

        @Override
        public final void onResume() {
            super.onResume();
            animationView.playAnimation();
        }

        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {

            // Holds the enter transition back. The pre-draw listener added to the parent container
            // receives this fragment, from which the postponed transition can be started once the
            // container is about to draw.
            postponeEnterTransition();

            final ViewGroup container = (ViewGroup) view.getParent();

            container.getViewTreeObserver().addOnPreDrawListener(
                    new ActivityPreDrawListener(ReadingFragment.this, container));

        }
    }

    public static class RevisionFragment extends Fragment {

        /**
         * 1-based month from the "month" argument, or the current month when there are no
         * arguments.
         */
        public int month;

        public FragmentActivity host;

        public RevisionFragment() {
        }

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Unlike ReadingFragment, only the reenter and return transitions are set here.
            MaterialSharedAxis reTransition = new MaterialSharedAxis(0, true);
            setReenterTransition(reTransition);

            MaterialSharedAxis returnTransition = new MaterialSharedAxis(0, false);
            setReturnTransition(returnTransition);

            if (getActivity() != null)
                host = getActivity();

            Bundle arguments = getArguments();
            if (arguments != null) {

                month = arguments.getInt("month");

            } else {
                // Default to the current month
                month = ViewUtils.getCurrentMonth();
            }
        }

        @Override
        public final View onCreateView(final LayoutInflater inflater,
                                 final ViewGroup container,
                                 final Bundle savedInstanceState) {

            View rootView = inflater.inflate(R.layout.fragment_revision_1, container, false);

            ViewGroup vg = (ViewGroup) rootView;
            ViewGroupCompat.setTransitionGroup(vg, true);

            int[] colours = ViewUtils.getThemeColors(host, month);

            // Set the title for the toolbar
            Toolbar toolbar = rootView.findViewById(R.id.toolbar_rev);

            toolbar.setBackgroundColor(colours[1]);
            toolbar.setTitleTextColor(colours[4]);

            String monthName = "Marudio";

            toolbar.setTitle(monthName);

            // Set the line
            View lineView = rootView.findViewById(R.id.view_line_rev);
            // Change line color
            lineView.setBackgroundColor(colours[4]);

            RecyclerView quarterData = rootView.findViewById(R.id.revision_list);

            // RecyclerView needs a LayoutManager to set on it. This
            // determines how the items in the list will be arranged.
            LinearLayoutManager layoutManager2 =
                    new LinearLayoutManager(host, LinearLayoutManager.VERTICAL, false);

            // Prepare the recycler view using the adapter
            ReadingDaysAdapter requestAdapter =
                    new ReadingDaysAdapter(host, month - 1,
                            colours[1], colours[4]);

            quarterData.setAdapter(requestAdapter);

            // Add spatial decoration
            quarterData
                    .addItemDecoration(
                            new SpacingItemDecoration(this));

            quarterData.setLayoutManager(layoutManager2);

            return rootView;
        }

        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {

            // Same postponement as in ReadingFragment, but resumed through ListPreDrawListener.
            postponeEnterTransition();

            final ViewGroup container = (ViewGroup) view.getParent();

            container.getViewTreeObserver()
                    .addOnPreDrawListener(new ListPreDrawListener(
                            RevisionFragment.this, container));

        }
    }

}
