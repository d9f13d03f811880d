package app.bible.ui;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.Fragment;

import app.click.ClickDispatcher;
import app.ui.SpacingItemDecoration;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.transition.MaterialFadeThrough;

import kotlin.Pair;
import app.util.ViewUtils;

/**
 * Shows two tabbed lists in a ViewPager with a toolbar and a button. hostActivity must be set
 * before F runs, since the toolbar and tab colors are read through it.
 */
public class TabbedMonthFragment extends Fragment {

    /**
     * Variables necessary to be initialized prior to a fragment's use:
     * 1) hostActivity = The parent activity.
     */
    public AppCompatActivity hostActivity;

    public TabbedMonthFragment() {
        // Required empty public constructor
    }


    /**
     * Sets the enter and exit transitions and keeps the parent activity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setReenterTransition(new MaterialFadeThrough());
        setReturnTransition(new MaterialFadeThrough());

        // If getActivity() is null, hostActivity keeps its previous value, and F still reads it for colors.
        if (getActivity() != null) this.hostActivity = (AppCompatActivity) getActivity();
    }


    /**
     * Inflates the layout and sets up the toolbar, the tabs and the button.
     * @param inflater INFLATES THE XML FILE, etc.
     * @param container CONTAINER OF THIS FRAGMENT.
     * @param savedInstanceState THE BUNDLE/SAVED DATA, IF APP CLOSED.
     * @return RETURNS THE INFLATED VIEW/LAYOUT.
     */
    @NonNull
    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {

        // INFLATE THE LAYOUT AND LOOK UP ITS VIEWS:
        final View view = inflater.inflate(2131492897, container, false);
        // missingId is updated before each lookup, so the exception at the end names the first
        // view that was not found.
        int missingId = 2131296693;
        final FloatingActionButton fab =
                (FloatingActionButton) ViewBindings.findChildViewById(view, 2131296693);
        if (fab != null) {
            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            final ConstraintLayout root = (ConstraintLayout) view;
            missingId = 2131297414;
            final TabLayout tablayout = (TabLayout) ViewBindings.findChildViewById(view, 2131297414);
            if (tablayout != null) {
                missingId = 2131297509;
                final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131297509);
                if (toolbar != null) {
                    missingId = 2131297510;
                    // The title TextView only has to exist. It is not used afterwards.
                    if ((TextView) ViewBindings.findChildViewById(view, 2131297510) != null) {
                        missingId = 2131297561;
                        final ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(view, 2131297561);
                        if (viewpager != null) {

                            /* SETUP UI ELEMENTS, AND DATA */

                            /* BEGIN --- TABS IN THE MONTH  */
                            toolbar.setTitle(getString(2131951710));
                            toolbar.setBackgroundColor(
                                    ContextCompat.getColor(this.hostActivity, 2131099693));

                            // Pages come from adapter.fragments, so the order they are added is
                            // the tab order.
                            BookPagerAdapter adapter = new BookPagerAdapter(getChildFragmentManager());

                            // ONE TAB PER LIST, EACH KEYED BY ITS TITLE:
                            final String key = "key";
                            // The title passed under "key" is what MonthGridFragment compares in F
                            // to choose its list. The two titles must therefore differ.
                            MonthGridFragment monthGridFragmentOfBooksOfBibleNamesFragment =
                                    new MonthGridFragment();
                            monthGridFragmentOfBooksOfBibleNamesFragment.setArguments(
                                    BundleKt.bundleOf(new Pair<>(key, getString(2131951702))));
                            adapter.fragments.add(monthGridFragmentOfBooksOfBibleNamesFragment);

                            MonthGridFragment monthGridFragmentOfBooksOfBibleNumbersFragment =
                                    new MonthGridFragment();
                            monthGridFragmentOfBooksOfBibleNumbersFragment.setArguments(
                                    BundleKt.bundleOf(new Pair<>(key, getString(2131951703))));
                            adapter.fragments.add(monthGridFragmentOfBooksOfBibleNumbersFragment);

                            viewpager.setAdapter(adapter);
                            // This runs after setAdapter so the tabs are built from the adapter's
                            // pages.
                            tablayout.setupWithViewPager(viewpager);
                            tablayout.setSelectedTabIndicatorColor(
                                    ViewUtils
                                            .getSecondaryColor(
                                                    this.hostActivity,
                                                    ContextCompat.getColor(this.hostActivity, 2131099692)));
                            /* END --- TABS IN THE MONTH  */

                            fab.setImageTintList(ColorStateList.valueOf(-16777216));

                            fab.setOnClickListener(new ClickDispatcher(this, 24));


                            // The root is returned only when all five views were found.
                            return root;
                        }
                    }
                }
            }
        }
        // A REQUIRED VIEW IS MISSING FROM THE LAYOUT:
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached when any lookup returned null. The message names the missing resource.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    // MONTH MANAGER.
    // "MONTH" WITHIN THE TABBED MONTH FRAGMENT.
    public static class MonthGridFragment extends Fragment {

        /**
         * Read from the arguments in E. It stays null when no arguments were set, and then
         * equalsIgnoreCase in F throws NullPointerException.
         */
        public String key;
        /**
         * Used as the context for dp conversion and for both adapters.
         */
        public FragmentActivity manager;
        public MonthGridFragment() {
        }



        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fragment must be created with a "key" argument, as TabbedMonthFragment does.
            if (getArguments() != null) this.key = getArguments().getString("key");
            if (getActivity() != null) this.manager = getActivity();
        }



        @NonNull
        @Override
        public View onCreateView(
                @NonNull final LayoutInflater inflater,
                @Nullable final ViewGroup container,
                @Nullable final Bundle savedInstanceState) {

            View view = inflater.inflate(
                    2131493053, container, false);


            RecyclerView recyclerView = view.findViewById(2131296442);
            // Vertical list.
            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(manager, RecyclerView.VERTICAL, false);

            // SPACING OF MONTHS:
            // SPACING BETWEEN TEXT OF THE MONTHS FOR ITEM DECORATION:
            RecyclerView.ItemDecoration spacingItemDecoration =
                    new SpacingItemDecoration(
                            ViewUtils.dpToPx(manager, 10),
                            ViewUtils.dpToPx(manager, 15));


            // The match ignores case. Any other key, not only the second title, gets the 27
            // adapter.
            if (this.key.equalsIgnoreCase(getString(2131951702))) {
                recyclerView.setAdapter(new ChapterGridAdapter(manager, 39));
            } else {
                recyclerView.setAdapter(new ChapterGridAdapter(manager, 27));
            }
            recyclerView.addItemDecoration(spacingItemDecoration);
            recyclerView.setLayoutManager(linearLayoutManager);
            return view;
        }



        // NOTHING IS SAVED FOR THIS FRAGMENT.
        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
        }
    }
}
