/*
 * Shows a TabLayout over a ViewPager whose pages are VerseListFragments, one per verse code,
 * supplied by VersePagerAdapter. `onCreate` reads the arguments "verseCodes", "color1" and
 * "color2", and `onCreateView` uses them to build and color the tabs.
 */
package app.bible.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import databinding.FragmentVerseTabsBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class ChapterTabsFragment extends Fragment {

    public AppCompatActivity activity;

    public ArrayList verseCodes;

    /**
     * Needs at least three entries: 0 is the tab bar background, 1 is unselected text, 2 is
     * selected text and the indicator.
     */
    public int[] tabColors;
    public int backgroundColor;

    public ChapterTabsFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cached as the context VersePagerAdapter receives.
        if (getActivity() != null) {
            activity = (AppCompatActivity) getActivity();
        }

        // `onCreateView` relies on these values, so the fragment must be created with all three
        // arguments.
        if (getArguments() != null) {
            verseCodes = getArguments().getStringArrayList("verseCodes");
            tabColors = getArguments().getIntArray("color1");
            backgroundColor = getArguments().getInt("color2");
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Tab titles come from VersePagerAdapter.getPageTitle once setupWithViewPager links tabs
        // and pager. The pager uses the child fragment manager, so its pages belong to this
        // fragment.
        FragmentVerseTabsBinding binding = FragmentVerseTabsBinding.inflate(inflater, container, false);

        ((TabLayout) binding.verseTabs).setBackgroundColor(tabColors[0]);
        ((TabLayout) binding.verseTabs).setTabTextColors(tabColors[1], tabColors[2]);
        ((TabLayout) binding.verseTabs).setSelectedTabIndicatorColor(tabColors[2]);
        ((ConstraintLayout) binding.rootView).setBackgroundColor(backgroundColor);

        ((TabLayout) binding.verseTabs).setupWithViewPager((ViewPager) binding.versePager);
        ((ViewPager) binding.versePager).setAdapter(new VersePagerAdapter(getChildFragmentManager(), verseCodes, activity));

        return (ConstraintLayout) binding.rootView;
    }
}
