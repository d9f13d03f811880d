/*
 * Inflates activity_promises and keeps only its root ConstraintLayout; no child views are looked
 * up, so nothing can be reported missing.
 */
package com.myApp.mazala.kuakiroho.databinding;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout activity_promises: an empty ConstraintLayout that hosts the promises fragment.
 */
public final class ActivityPromisesBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    private ActivityPromisesBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent; the cast throws ClassCastException if the layout's root is not a
     * ConstraintLayout.
     */
    public static ActivityPromisesBinding inflate(LayoutInflater inflater) {
        return new ActivityPromisesBinding((ConstraintLayout) inflater.inflate(R.layout.activity_promises, null, false));
    }
}
