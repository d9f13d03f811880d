/*
 * Wraps the beginner_layout view tree, finding its TabLayout and ViewPager by id once so callers
 * can link the tabs to the pager. inflate inflates detached, optionally adds the root to parent,
 * then hands it to bind, which throws when either child is absent.
 */
package com.myApp.mazala.kuakiroho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout beginner_layout: lesson tabs over their pager.
 */
public final class BeginnerLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final TabLayout tabs;
    public final ViewPager viewPager;

    private BeginnerLayoutBinding(LinearLayout root, TabLayout tabs, ViewPager viewPager) {
        this.root = root;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static BeginnerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.beginner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BeginnerLayoutBinding bind(View rootView) {
        // Lookups run in order and id keeps the last one tried: with tabs present and viewPager
        // absent, id is R.id.viewPager when the exception is built.
        int id = R.id.tabs;
        TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
        if (tabs != null) {
            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager != null) {
                return new BeginnerLayoutBinding((LinearLayout) rootView, tabs, viewPager);
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
