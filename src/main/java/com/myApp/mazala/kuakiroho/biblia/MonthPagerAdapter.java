package com.myApp.mazala.kuakiroho.biblia;

import android.os.Bundle;
import android.util.Log;

import helpers.DebugLogger;

import app.util.ViewUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import x0.c0_2;

/**
 * Always twelve pages, one per month.
 */
public final class MonthPagerAdapter extends c0_2 {
    @Override
    public final int c() {
        return 12;
    }

    @Override
    public final CharSequence d(int position) {

        // Titles use the zero-based position with getMonthName, the same convention as
        // BibleReadingActivity.
        return ViewUtils.getMonthName(position);
    }

    @Override
    public final Fragment l(int position) {

        Log.e("TAG", "getItem: position == " + position);

        // Positions 0 to 11 become monthIndex 1 to 12. Every call builds a new MonthFragment.
        Bundle arguments = DebugLogger.createArgs(position + 1, "monthIndex");
        Fragment planFragment = new BiblePlanForMonthActivity.MonthFragment();
        planFragment.Z(arguments);

        return planFragment;
    }

    public MonthPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
