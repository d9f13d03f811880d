/*
 * Runs on the UI thread after AlbumImageLoader has finished loading off the main thread. It
 * collapses the gallery bottom sheet if it is fully expanded, fades the loaded image into the
 * loader's ImageView and puts the shared preview drawable behind the container.
 */
package com.myApp.mazala.kuakiroho;

import android.graphics.drawable.BitmapDrawable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BackgroundUpdater implements Runnable {
    public final AlbumImageLoader loader;
    public final BitmapDrawable drawable;

    public BackgroundUpdater(AlbumImageLoader loader, BitmapDrawable drawable) {
        this.loader = loader;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if (LauncherActivity.galleryBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            LauncherActivity.galleryBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        LauncherActivity.fadeInImage(loader.imageView, drawable);
        // previewDrawable is the static that the loader filled and set to alpha 0 before posting
        // this runnable, so it draws transparent unless its alpha is raised later.
        loader.container.setBackground(LauncherActivity.previewDrawable);
    }
}
