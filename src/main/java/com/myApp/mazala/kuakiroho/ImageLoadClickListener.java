package com.myApp.mazala.kuakiroho;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

/**
 * ImageLoadClickListener — on click, spawns an AlbumImageLoader that loads
 * the current ViewPager page's image in a background thread.
 */
public final class ImageLoadClickListener implements View.OnClickListener {
    public final com.myApp.mazala.kuakiroho.LauncherActivity.AlbumImagesPagerFragment activity;
    public final ViewPager pager;

    public ImageLoadClickListener(com.myApp.mazala.kuakiroho.LauncherActivity.AlbumImagesPagerFragment activity, ViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    /**
     * Each click starts a new thread. Quick repeated clicks run several loads at once, and the
     * last one to post wins.
     */
    @Override
    public final void onClick(View v) {
        // Retrieve UI references from the hosting Activity
        FrameLayout container = (FrameLayout) activity.getActivity().findViewById(R.id.mainSheetContainer);
        // Both views are looked up on every click. The loader keeps whatever findViewById returns
        // and does not check it.
        ImageView defaultBackground = (ImageView) activity.getActivity().findViewById(R.id.backgroundImage);

        // Create loader to handle intense work on background thread
        AlbumImageLoader loader = new AlbumImageLoader(this, defaultBackground, container);

        // Run the loader in a background thread
        new Thread(loader).start();
    }
}
