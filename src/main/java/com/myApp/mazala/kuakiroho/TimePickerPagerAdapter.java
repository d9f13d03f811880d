/*
 * Supplies the two pages of a time picker, with fixed titles. Position 0 is an hour page chosen by
 * the device's 24-hour setting, and every other position is the minute page.
 */
package com.myApp.mazala.kuakiroho;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class TimePickerPagerAdapter extends FragmentPagerAdapter {
    /**
     * The constructor does not set this field; it must be assigned before page 0 is built, because
     * the 24-hour check reads it.
     */
    public Context context;

    public TimePickerPagerAdapter(FragmentManager fragmentManager2) {
        super(fragmentManager2);
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final Fragment getItem(int i) {
        // The 24-hour setting is read only when this page's fragment is created.
        if (i == 0) {
            Context context = this.context;
            Log.d("tag", "getItem: dateFormat is 24hrs == " + DateFormat.is24HourFormat(context));
            if (DateFormat.is24HourFormat(context)) {
                Log.d("tag", "getItem: hourFragment24 is taken");
                return new TimePicker.HourPageFragment();
            }
            Log.d("tag", "getItem: hourFragment12 is taken");
            return new TimePicker.AmPmPageFragment();
        }
        return new TimePicker.MinutePageFragment();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return i == 0 ? "SAA" : "DAKIKA";
    }
}
