/*
 * Inflates or wraps fragment_layout and holds its toolbar, title text, navigation host and bottom
 * navigation as ready fields. The one-argument inflate delegates with a null parent and no
 * attaching; the three-argument form inflates detached, adds the root to parent if asked, then
 * calls bind, which either returns a complete binding or throws naming the first view it could not
 * find.
 */
package com.myApp.mazala.kuakiroho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.myApp.mazala.kuakiroho.R;

/**
 * Binding of layout/fragment_layout, the beginner reader's screen (BeginnerLesson): toolbar with
 * title, the month navigation host and the bottom navigation.
 */
public final class FragmentLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final TextView title;
    public final FragmentContainerView navBeginner;
    public final BottomNavigationView bottomNav;

    private FragmentLayoutBinding(LinearLayout root, Toolbar toolbar, TextView title,
            FragmentContainerView navBeginner, BottomNavigationView bottomNav) {
        this.root = root;
        this.toolbar = toolbar;
        this.title = title;
        this.navBeginner = navBeginner;
        this.bottomNav = bottomNav;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent until it is
        // attached elsewhere.
        return inflate(inflater, null, false);
    }

    public static FragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLayoutBinding bind(View rootView) {
        int id = R.id.toolbar;
        // Each failed lookup breaks out of this labelled block with id still set to the view being
        // sought; for example, if nav_beginner is absent, control reaches the throw with id equal
        // to R.id.nav_beginner.
        missingId: {
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;
            id = R.id.nav_beginner;
            FragmentContainerView navBeginner = ViewBindings.findChildViewById(rootView, id);
            if (navBeginner == null) break missingId;
            id = R.id.bottomNav;
            BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav == null) break missingId;
            // Reached only when all four lookups succeed; the cast assumes the layout root is a
            // LinearLayout.
            return new FragmentLayoutBinding((LinearLayout) rootView, toolbar, title, navBeginner, bottomNav);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
