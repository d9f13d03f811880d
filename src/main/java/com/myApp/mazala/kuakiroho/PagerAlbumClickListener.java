/*
 * Opens the paged image viewer for an album. It records the clicked image's adapter position in
 * the static LauncherActivity.selectedPage, then replaces the albums container with an
 * AlbumImagesPagerFragment on the back stack under "PagerImages".
 */
package com.myApp.mazala.kuakiroho;

import app.ui.ImageHolder;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class PagerAlbumClickListener implements View.OnClickListener {
    public final ImageHolder holder;

    public PagerAlbumClickListener(ImageHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ImageHolder imageHolder = holder;

        // The position travels through static state, while the argument bundle carries only the
        // album name.
        LauncherActivity.selectedPage = imageHolder.getAdapterPosition();

        FragmentManager fragmentManager = LauncherActivity.fragmentManager;
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Bundle bundle = new Bundle();
        // The album name comes from the holder's gallery lessonSource field, cast to String.
        bundle.putString("albumName", (String) imageHolder.gallery.lessonSource);

        Fragment fragment = new LauncherActivity.AlbumImagesPagerFragment();
        fragment.setArguments(bundle);
        transaction.replace(R.id.albumsContainer, fragment, "PagerImages");
        transaction.addToBackStack("PagerImages");
        transaction.commit();
    }
}
