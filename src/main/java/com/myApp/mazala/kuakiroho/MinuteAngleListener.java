/*
 * Turns a dial angle into a minute choice on a TimePicker.MinutePageFragment. Each exact multiple
 * of 30 degrees from 0 to 360 selects one label string resource, which is passed with the angle to
 * applyMinute.
 */
package com.myApp.mazala.kuakiroho;

import app.ui.AngleListener;

public final class MinuteAngleListener implements AngleListener {
    /**
     * The fragment whose getString and applyMinute are called; it must be attached for getString
     * to resolve.
     */
    public final TimePicker.MinutePageFragment picker;

    public MinuteAngleListener(TimePicker.MinutePageFragment minuteFragment) {
        this.picker = minuteFragment;
    }

    // Each 30-degree step of the dial has its own minute label; other angles are ignored.
    @Override
    public final void onRotationChanged(float f) {
        TimePicker.MinutePageFragment minuteFragment = this.picker;
        // 360 is treated as 0, so a full turn applies the first label with angle 0 rather than a
        // thirteenth step.
        if (f == 0.0f || f == 360.0f) {
            minuteFragment.applyMinute(minuteFragment.getString(2131951822), 0.0f);
            return;
        }
        // The checks use exact float equality, so 30.0 matches but 29.99 or 45 makes no call at
        // all.
        if (f == 30.0f) {
            minuteFragment.applyMinute(minuteFragment.getString(2131951823), 30.0f);
            return;
        }
        if (f == 60.0f) {
            minuteFragment.applyMinute(minuteFragment.getString(2131951824), 60.0f);
            return;
        }
        if (f == 90.0f) {
            minuteFragment.applyMinute(minuteFragment.getString(2131951825), 90.0f);
            return;
        }
        if (f == 120.0f) {
            minuteFragment.applyMinute(minuteFragment.getString(2131951826), 120.0f);
            return;
        }
        if (f == 150.0f) {
            minuteFragment.applyMinute(minuteFragment.getString(2131951827), 150.0f);
            return;
        }
        if (f == 180.0f) {
            minuteFragment.applyMinute(minuteFragment.getString(2131951828), 180.0f);
            return;
        }
        if (f == 210.0f) {
            minuteFragment.applyMinute(minuteFragment.getString(2131951829), 210.0f);
            return;
        }
        if (f == 240.0f) {
            minuteFragment.applyMinute(minuteFragment.getString(2131951830), 240.0f);
            return;
        }
        if (f == 270.0f) {
            minuteFragment.applyMinute(minuteFragment.getString(2131951831), 270.0f);
            return;
        }
        // The last two cases end with else instead of return, and either way one call runs at
        // most.
        if (f == 300.0f) {
            minuteFragment.applyMinute(minuteFragment.getString(2131951832), 300.0f);
        } else if (f == 330.0f) {
            minuteFragment.applyMinute(minuteFragment.getString(2131951833), 330.0f);
        }
    }
}
