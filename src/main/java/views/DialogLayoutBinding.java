/*
 * Holds the views of one inflated layout (a constraint-layout root, a title text, an action view,
 * a recycler list and a footer text) plus an int kind, all set once by the constructor and exposed
 * as final public fields.
 */
package views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a screen with a title, an action button, a list and a footer (layout fragment_lesson
 * for kind 13).
 */
public final class DialogLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView titleView;
    public final View actionButton;
    public final RecyclerView menuList;
    public final TextView footerView;
    /**
     * Only stored here; nothing in this class reads it.
     */
    public final int kind;

    public DialogLayoutBinding(ConstraintLayout rootView, TextView titleView, View actionButton, RecyclerView menuList,
            TextView footerView, int kind) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.menuList = menuList;
        this.footerView = footerView;
        this.kind = kind;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root passed to the constructor, which callers attach as the screen's
        // content.
        return rootView;
    }
}
