/*
 * Opens an album: on click it reads the clicked row's album name and swaps an AlbumImagesFragment
 * into the albums container, passing the name as the "albumName" argument.
 */
package com.myApp.mazala.kuakiroho;

import app.ui.AlbumViewHolder;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class AlbumClickListener implements View.OnClickListener {
    public final AlbumViewHolder holder;

    public AlbumClickListener(AlbumViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The holder's current adapter position indexes the shared static album list, whose
        // entries are maps that hold the name under "album_name".
        String albumName = ((HashMap) LauncherActivity.albumList.get(holder.getAdapterPosition())).get("album_name").toString();

        FragmentManager fragmentManager = LauncherActivity.fragmentManager;
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Bundle bundle = new Bundle();
        bundle.putString("albumName", albumName);

        Fragment fragment = new LauncherActivity.AlbumImagesFragment();
        fragment.setArguments(bundle);
        transaction.replace(R.id.albumsContainer, fragment, "albumImages");
        // Adding the transaction to the back stack lets back navigation return to the album list.
        transaction.addToBackStack("albumImages");
        transaction.commit();
    }
}
