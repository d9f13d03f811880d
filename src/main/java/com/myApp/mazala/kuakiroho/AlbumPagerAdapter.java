package com.myApp.mazala.kuakiroho;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Adapter that provides one fragment per image inside a horizontal ViewPager.
 * Each page corresponds to a SingleImageFragment.
 */
public final class AlbumPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<HashMap<String,Uri>> albumItems;
    public final String albumName;

    /**
     * Creates the adapter using the full list of images for a specific album.
     */
    public AlbumPagerAdapter(FragmentManager fm, String albumName) {
        super(fm);
        // Keeps the list from the map as it is now. An unknown album name gives null here, and getCount()
        // then throws.
        this.albumItems = (ArrayList<HashMap<String, Uri>>) LauncherActivity.imagesPerAlbum.get(albumName);
        this.albumName=albumName;
    }

    /**
     * Returns the number of pages corresponding to the album image count.
     */
    @Override
    public final int getCount() {
        return albumItems.size();
    }

    /**
     * Creates a new SingleImageFragment for this page.
     * Passes the image URI, album name and page index through Bundle.
     */
    @Override
    public final Fragment getItem(int position) {
        // Set whenever a page fragment is created. It holds the last page created, which need not
        // be the page on screen.
        LauncherActivity.selectedPage = position;
        HashMap<String, Uri> item = albumItems.get(position);
        Uri definedUri = item.get("uri");

        Bundle bundle = new Bundle();
        bundle.putParcelable("imageUri", definedUri);
        bundle.putString("albumNameKey", albumName);
        // These keys must match what the fragment reads back. Position is 0-based.
        bundle.putInt("position", position);

        Fragment fragment = new com.myApp.mazala.kuakiroho.LauncherActivity.SingleImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
