package app.bible.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.S_2;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import app.host.HostFragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * Tabbed pager with one tab per verse code. Colors come from the fragment arguments.
 */
public class ChapterTabsFragment extends HostFragment {

    public AppCompatActivity activity;

    public ArrayList verseCodes;

    public int[] tabColors;
    public int backgroundColor;

    public ChapterTabsFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            activity = (AppCompatActivity) getActivity();
        }

        // Keys read are "verseCodes" (string list), "color1" (int array) and "color2" (background
        // color). Without arguments these stay null or 0.
        if (arguments != null) {
            verseCodes = arguments.getStringArrayList("verseCodes");
            tabColors = arguments.getIntArray("color1");
            backgroundColor = arguments.getInt("color2");
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // tabColors needs at least three entries: [0] is the bar background and [2] the indicator,
        // and [1] and [2] also set the tab text colors. A null or shorter array fails here.
        S_2 binding = S_2.G(inflater, container);

        ((TabLayout) binding.c).setBackgroundColor(tabColors[0]);
        ((TabLayout) binding.c).setTabTextColors(TabLayout.d(tabColors[1], tabColors[2]));
        ((TabLayout) binding.c).setSelectedTabIndicatorColor(tabColors[2]);
        ((ConstraintLayout) binding.b).setBackgroundColor(backgroundColor);

        ((TabLayout) binding.c).setupWithViewPager((ViewPager) binding.d);
        ((ViewPager) binding.d).setAdapter(new VersePagerAdapter(getChildFragmentManager(), verseCodes, activity));

        // The binding root is returned as the fragment's view, so the tabs and pager it holds are
        // what get shown.
        return (ConstraintLayout) binding.b;
    }
}
