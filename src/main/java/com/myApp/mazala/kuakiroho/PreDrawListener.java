/*
 * A one-shot pre-draw hook. On the first pre-draw of the container's view tree, it unregisters
 * itself and starts the fragment's postponed enter transition.
 */
package com.myApp.mazala.kuakiroho;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * PreDrawListener — removes itself before the next draw and then
 * calls the fragment's j0().
 */
public final class PreDrawListener implements
        ViewTreeObserver.OnPreDrawListener {
    public final com.myApp.mazala.kuakiroho.LauncherActivity.AlbumImagesPagerFragment activity;
    public final ViewGroup container;

    public PreDrawListener(com.myApp.mazala.kuakiroho.LauncherActivity.AlbumImagesPagerFragment activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final boolean onPreDraw() {
        // Removing the listener first makes it fire once; left registered, it would call
        // startPostponedEnterTransition before every frame.
        container.getViewTreeObserver().removeOnPreDrawListener(this);
        activity.startPostponedEnterTransition();
        // Returning true lets the current frame draw.
        return true;
    }
}
