package com.myApp.mazala.kuakiroho;

import android.os.Bundle;

import app.helper.DebugLogger;
import x0.D_2;
import x0.W_2;
import x0.c0_2;

/**
 * SongsPagerAdapter — adapter ya kurasa za nyimbo.
 * Data yote inachukuliwa kutoka songBundle.
 * @noinspection ALL
 */
public final class SongsPagerAdapter extends c0_2 {
    /**
     * Constructor ya adapter.
     * @param fm meneja wa fragment
     */
    public SongsPagerAdapter(W_2 fm) {
        super(fm);
    }

    /**
     * Hufanya:
     * - Kutoa idadi ya kurasa kutoka songBundle.
     */
    @Override
    public final int c() {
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
    public final D_2 l(int position) {

        String[] info;
        // Keys are 1-based: page 0 reads "namba1". A missing key gives null. SongTitles needs at
        // least as many entries as there are pages.
        info = SongsActivity.songBundle.getStringArray("namba" + (position + 1));
        Bundle args = DebugLogger.e("titleKey",SongsActivity.SongTitles[position]);
        args.putStringArray("dataKey", info);

        D_2 pageFragment = new SongsActivity.SongPageFragment();
        pageFragment.Z(args);

        return pageFragment;
    }

}
