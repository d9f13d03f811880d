/*
 * Supplies the twelve month pages of the reading-plan pager. Each title comes from the 0-based
 * page position, and each page is a new MonthFragment whose "monthIndex" argument is the 1-based
 * month. Being a FragmentStatePagerAdapter, it may destroy fragments for pages that are out of
 * view and call getItem again later, so every fragment gets all its input through arguments.
 */
package com.myApp.mazala.kuakiroho.biblia;

import android.os.Bundle;
import android.util.Log;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import app.util.ViewUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class MonthPagerAdapter extends FragmentStatePagerAdapter {
    @Override
    public final int getCount() {
        return 12;
    }

    @Override
    public final CharSequence getPageTitle(int position) {

        return ViewUtils.getMonthNameByIndex(position);
    }

    @Override
    public final Fragment getItem(int position) {

        Log.e("TAG", "getItem: position == " + position);

        // Position 0 becomes monthIndex 1 and position 11 becomes 12, the 1-based form that
        // MonthFragment and the theme colours expect.
        Bundle arguments = BundleKt.bundleOf(new Pair<>("monthIndex", position + 1));
        Fragment planFragment = new BiblePlanForMonthActivity.MonthFragment();
        planFragment.setArguments(arguments);

        return planFragment;
    }

    public MonthPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
