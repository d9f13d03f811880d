package com.myApp.mazala.kuakiroho;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * SongsPagerAdapter — adapter ya kurasa za nyimbo.
 * Data yote inachukuliwa kutoka songBundle.
 * @noinspection ALL
 */
public final class SongsPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Constructor ya adapter.
     * @param fm meneja wa fragment
     */
    public SongsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Hufanya:
     * - Kutoa idadi ya kurasa kutoka songBundle.
     */
    @Override
    public final int getCount() {
        // The page count is the number of keys in songBundle. Every key there adds a page.
        return SongsActivity.songBundle.size();
    }

    /**
     * Hufanya:
     * - Kuchukua data kutoka songBundle
     * - Kupeleka data hizo katika fragment husika.
     * - Kurudisha fragment ya ukurasa kulingana na position.
     */
    @Override
    public final Fragment getItem(int position) {

        String[] info;
        // Keys are 1-based: page 0 reads "namba1". A missing key gives null. songTitles needs at
        // least as many entries as there are pages.
        info = SongsActivity.songBundle.getStringArray("namba" + (position + 1));
        Bundle args = new Bundle();
        args.putString("titleKey", SongsActivity.songTitles[position]);
        args.putStringArray("dataKey", info);

        Fragment pageFragment = new SongsActivity.SongPageFragment();
        pageFragment.setArguments(args);

        return pageFragment;
    }

}
