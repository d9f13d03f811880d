/*
 * One-shot pre-draw listener that starts a ReadingFragment's postponed enter transition once the
 * root view is about to draw.
 */
package com.myApp.mazala.kuakiroho.biblia;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class ActivityPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final BibleReadingActivity.ReadingFragment fragment;
    public final ViewGroup rootView;
    public ActivityPreDrawListener (BibleReadingActivity.ReadingFragment fragment, ViewGroup rootView){
        this.fragment = fragment;
        this.rootView = rootView;
    }
    @Override
    public final boolean onPreDraw() {
        // Removing itself first keeps later frames from restarting the transition.
        rootView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Start the transition once all views have been
        // measured and laid out
        fragment.startPostponedEnterTransition();
        // Returning true lets this frame draw.
        return true;
    }
}
