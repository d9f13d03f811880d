/*
 * Shows a set of verse tabs over a pager, colored from the values passed in. newInstance packs the
 * verse codes and colors into arguments, and onCreate unpacks them. onCreateView then builds the
 * pager and the tabs from them, so the fragment needs those arguments before its view is made.
 */
package app.bible.ui;

import app.ui.PreDrawListener2;

import androidx.core.view.ViewCompat;

import com.google.android.material.transition.MaterialSharedAxis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import databinding.FragmentVerseTabsBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class PlanTabsFragment extends Fragment {

    /**
     * Codes from the "verseCodes" argument, one tab per code.
     */
    public ArrayList verseCodes;
    public int color2;
    /**
     * Three colors: index 0 is the tab bar background, 1 the unselected tab text, and 2 both the
     * selected text and the indicator.
     */
    public int[] color1;
    public AppCompatActivity activity;

    public static PlanTabsFragment newInstance(
            ArrayList verseCodes,
            int[] color1, int color2) {

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("verseCodes", verseCodes);
        bundle.putIntArray("color1", color1);
        bundle.putInt("color2", color2);
        PlanTabsFragment fragment = new PlanTabsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        // Shared-axis transitions that move forward on entry and backward on exit.
        setEnterTransition(new MaterialSharedAxis(0, true));
        setExitTransition(new MaterialSharedAxis(0, false));

        if (getActivity() != null) activity = (AppCompatActivity) getActivity();
        if (getArguments() != null) {
            verseCodes = getArguments().getStringArrayList("verseCodes");
            color1 = getArguments().getIntArray("color1");
            color2 = getArguments().getInt("color2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {


        FragmentVerseTabsBinding binding = FragmentVerseTabsBinding.inflate(inflater, container, false);
        ViewPager viewPager = (ViewPager) binding.versePager;
        TabLayout tabLayout = (TabLayout) binding.verseTabs;
        ConstraintLayout bar = (ConstraintLayout) binding.rootView;

        ViewCompat.setNestedScrollingEnabled(viewPager, true);

        VersePagerAdapter adapter = new VersePagerAdapter(
                getChildFragmentManager(), verseCodes, activity);
        viewPager.setAdapter(adapter);

        tabLayout.setBackgroundColor(color1[0]);
        tabLayout.setTabTextColors(color1[1], color1[2]);
        tabLayout.setSelectedTabIndicatorColor(color1[2]);
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter is set
        // before this call.
        tabLayout.setupWithViewPager(viewPager);

        bar.setBackgroundColor(color2);

        // More than two tabs scroll sideways, while one or two share the full width.
        if (verseCodes.size() > 2) tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        else tabLayout.setTabMode(TabLayout.MODE_FIXED);

        return bar;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {

        // The enter transition waits until startPostponedEnterTransition is called; the pre-draw
        // listener added to the parent is given this fragment and the parent.
        postponeEnterTransition();

        ViewGroup parent = (ViewGroup) view.getParent();
        parent.getViewTreeObserver().addOnPreDrawListener(
                new PreDrawListener2(this,
                        parent, 5));
    }
}
