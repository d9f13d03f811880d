/*
 * Binds a tab bar and a pager. inflate builds the layout against a parent and binds it, and bind
 * finds the tabs first, then the pager, building the binding only when both exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout fragment_verse_tabs: a bar of tabs over a pager of verse pages.
 */
public final class FragmentVerseTabsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TabLayout verseTabs;
    public final ViewPager versePager;

    private FragmentVerseTabsBinding(ConstraintLayout rootView, TabLayout verseTabs, ViewPager versePager) {
        this.rootView = rootView;
        this.verseTabs = verseTabs;
        this.versePager = versePager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is returned unattached unless attachToParent is true. In that case the parent must
     * be non-null for addView.
     */
    public static FragmentVerseTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_verse_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id holds the id last tried, so the single throw at the end names the failing view. With the
     * tabs found and the pager absent, id is R.id.verse_pager. With the tabs absent, the pager is
     * never looked up and id stays R.id.verse_tabs.
     */
    public static FragmentVerseTabsBinding bind(View rootView) {
        int id = R.id.verse_tabs;
        TabLayout verseTabs = ViewBindings.findChildViewById(rootView, id);
        if (verseTabs != null) {
            id = R.id.verse_pager;
            ViewPager versePager = ViewBindings.findChildViewById(rootView, id);
            if (versePager != null) {
                return new FragmentVerseTabsBinding((ConstraintLayout) rootView, verseTabs, versePager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
