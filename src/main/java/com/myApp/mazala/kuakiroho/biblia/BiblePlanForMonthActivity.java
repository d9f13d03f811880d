/*
 * Shows the year's reading plan as a ViewPager of twelve month pages, with TabLayout tabs linked
 * to it. MonthPagerAdapter creates one MonthFragment per page and passes it a 1-based month index.
 * Each MonthFragment loads that month's data bundle through StorageUtil and lists it in a
 * RecyclerView using PagesAdapter, coloured with the month's theme colours. The toolbar and tabs
 * take their colours from theme index 1, and a PlanPageChangeListener is given both of them so it
 * receives page changes.
 */
package com.myApp.mazala.kuakiroho.biblia;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.myApp.mazala.kuakiroho.R;

import androidx.appcompat.app.AppCompatActivity;

import app.lesson.ui3.PagesAdapter;

import app.bible.ui.PlanPageChangeListener;

import storage.util.StorageUtil;

import app.ui.SpacingItemDecoration;

import app.util.ViewUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class BiblePlanForMonthActivity extends AppCompatActivity {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible);

        getSupportFragmentManager();

        getWindow().setNavigationBarColor(
                ContextCompat.getColor(BiblePlanForMonthActivity.this, R.color.grey_300));

        // Get the colors
        int[] colors = ViewUtils.getThemeColors(BiblePlanForMonthActivity.this, 1);

        int titleColor = ContextCompat.getColor(BiblePlanForMonthActivity.this, R.color.grey_white_1000);
        int textColor = ContextCompat.getColor(BiblePlanForMonthActivity.this, R.color.tab_text_color);

        Toolbar toolbar = findViewById(R.id.toolbar_3);
        toolbar.setBackgroundColor(colors[0x06]);
        toolbar.setTitleTextColor(titleColor);
        toolbar.setTitle("Ratiba ya Mwaka");

        // Initialize the Tab Layout
        TabLayout tabQuarterLayout = findViewById(R.id.tab_lesson);
        tabQuarterLayout.setBackgroundColor(colors[0x03]);
        tabQuarterLayout
                .setSelectedTabIndicatorColor(colors[0x00]);

        // Set the text color for both selected and unselected tabs
        tabQuarterLayout.setTabTextColors(textColor, textColor);

        ViewPager pager = findViewById(R.id.view_pager);
        pager.addOnPageChangeListener(new PlanPageChangeListener(this, toolbar, tabQuarterLayout));

        final MonthPagerAdapter pagerAdapter =
                new MonthPagerAdapter(getSupportFragmentManager());

        pager.setAdapter(pagerAdapter);

        // setupWithViewPager builds the tabs from the adapter's page count and getPageTitle, so it
        // runs after the adapter is set.
        tabQuarterLayout.setupWithViewPager(pager);
    }

    /**
     * A fragment containing a simple view.
     */
    public static class MonthFragment extends Fragment {

        /**
         * 1-based month taken from the "monthIndex" argument (MonthPagerAdapter passes position +
         * 1). It stays 0 when the fragment has no arguments.
         */
        public int monthIndex;
        /**
         * Captured in onCreate and used as the context throughout onCreateView, which the fragment
         * lifecycle always runs after onCreate.
         */
        public FragmentActivity host;

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            if(getActivity() != null)
                host = getActivity();

            Bundle arguments = getArguments();
            if(arguments != null){
                monthIndex = arguments.getInt("monthIndex");
            }
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View rootView = inflater.inflate(R.layout.fragment_plan_pager, container, false);

            // Bundle holding the plan data for this 1-based month. It is handed to the adapter
            // unchanged.
            Bundle monthObj = StorageUtil.getMonthNames(host, monthIndex);

            LinearLayoutManager layoutManager = new LinearLayoutManager(host, LinearLayoutManager.VERTICAL, false);

            RecyclerView wordData = rootView.findViewById(R.id.quarter_pager_list);

            int monthIndex = this.monthIndex;
            FragmentActivity context = this.host;

            // Prepare the recycler view using the adapter
            PagesAdapter adapter = new PagesAdapter();

            // Get the colors
            int[] colours = ViewUtils.getThemeColors(context, monthIndex);

            // The adapter is configured through its public fields instead of a constructor. All
            // four are set before the adapter is attached to the list.
            adapter.count = monthIndex;
            adapter.context = context;
            adapter.data = monthObj;
            adapter.color = colours[0];

            wordData.setAdapter(adapter);

            // Spacing is converted from dp to pixels by multiplying with the screen density. At
            // density 2.0 the two values become 28 px and 40 px.
            wordData
                    .addItemDecoration(new SpacingItemDecoration((int) (ViewUtils.getDensity(host) * 14.0f),
                            (int) (ViewUtils.getDensity(host) * 20.0f)));

            wordData.setLayoutManager(layoutManager);

            return rootView;
        }
    }
}
