package com.myApp.mazala.kuakiroho;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.util.ViewUtils;

/**
 * AlbumImageLoader — loads the image of the current ViewPager page
 * on a background thread.
 */
public final class AlbumImageLoader implements Runnable {
    public final ImageLoadClickListener clickListener;
    public final ImageView imageView;
    public final FrameLayout container;

    public AlbumImageLoader(ImageLoadClickListener listener, ImageView imageView, FrameLayout container) {
        this.clickListener = listener;
        this.imageView = imageView;
        this.container = container;
    }

    @Override
    public final void run() {
        // Everything here runs on a worker thread because of the blocking get() below. View
        // changes go back through runOnUiThread.
        try {
            // Retrieve the image URI from the current page in the ViewPager
            ArrayList<HashMap<String, Uri>> items =
                    (ArrayList<HashMap<String, Uri>>) LauncherActivity.imagesPerAlbum.get(clickListener.activity.albumName);
            // If the album has no list, this throws NullPointerException. The catch below only
            // logs it, and the screen keeps its old image.
            Objects.requireNonNull(items);
            // Reads the pager's page when the thread runs, not when the click happened. If the
            // user swiped in between, a different image loads. An index outside the list ends in
            // the catch.
            HashMap<String, Uri> item = items.get(clickListener.pager.getCurrentItem());
            Uri imageUri = item.get("uri");

            // Configure Glide request options
            RequestOptions options = new RequestOptions()
                    .override(
                            com.myApp.mazala.kuakiroho.LauncherActivity.albumCount,
                            com.myApp.mazala.kuakiroho.LauncherActivity.sheetState
                    )
                    .centerCrop();

            // Load image as drawable (synchronously, off main thread)
            Drawable originalDrawable =
                    new BitmapDrawable(clickListener.activity.getResources(),
                            com.bumptech.glide.Glide.with(clickListener.activity.getActivity())
                            .asBitmap()
                            .load(imageUri)
                            .apply(options)
                            .submit()
                            .get());

            // Convert Drawable → Bitmap
            Bitmap original = ((BitmapDrawable) originalDrawable).getBitmap();
            // The image is loaded as a bitmap, so the cast above always holds. The same Bitmap
            // is passed to this drawable and to
            // createBackgroundDrawable.
            BitmapDrawable drawable = new BitmapDrawable(clickListener.activity.getResources(), original);

            // Build the preview background drawable from the bitmap
            com.myApp.mazala.kuakiroho.LauncherActivity.previewDrawable =
                    ViewUtils.blurBitmap(clickListener.activity.getActivity(), original);

            // Ensure initial alpha is 0
            com.myApp.mazala.kuakiroho.LauncherActivity.previewDrawable.mutate().setAlpha(0);

            // Switch to the UI thread to show the image
            clickListener.activity.getActivity().runOnUiThread(
                    new BackgroundUpdater(this, drawable)
            );

            // Pass the loaded bitmap on to the activity's colors
            ViewUtils.clearWallpaper(clickListener.activity.getActivity());
            // Still on the worker thread. The UI update was only posted, so this can run before or
            // after BackgroundUpdater.
            ViewUtils.saveWallpaper(clickListener.activity.getActivity(), original);

        } catch (Exception e) {
            // Any failure (no album, bad index, wrong cast, load error) is only printed, and the
            // UI is left as it was.
            e.printStackTrace();
        }
    }
}
