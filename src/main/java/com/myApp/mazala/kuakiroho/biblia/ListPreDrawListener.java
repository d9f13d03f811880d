/*
 * Same one-shot pre-draw hook as ActivityPreDrawListener, but it resumes a RevisionFragment's
 * postponed enter transition.
 */
package com.myApp.mazala.kuakiroho.biblia;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class ListPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final BibleReadingActivity.RevisionFragment host;
    public final ViewGroup rootView;
    public ListPreDrawListener(BibleReadingActivity.RevisionFragment host, ViewGroup rootView){
        this.host = host;
        this.rootView = rootView;
    }
    @Override
    public final boolean onPreDraw() {
        // Unregistering before starting keeps the call from repeating on later frames.
        rootView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Start the transition once all views have been
        // measured and laid out
        host.startPostponedEnterTransition();
        // True lets the pending frame draw.
        return true;
    }
}
