/*
 * Moves a pager to a page at once, without a smooth scroll, then after 300 ms posts a
 * DispatchRunnable that receives this object, with code 3 for action 0 and code 6 for any other
 * action. The stored activity, year and day values are not read here; they travel to that
 * follow-up through this reference.
 */
package app.lesson.ui;

import android.app.Activity;
import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

public final class PagerScrollRunnable implements Runnable {
    public final Activity activity;
    public final ViewPager pager;
    public final int page;
    public final Handler handler;
    public final int action;
    public final int year;
    public final int dayIndex;

    public PagerScrollRunnable(ViewPager pager, int page, Handler handler, Activity activity, int year, int day, int action) {
        this.action = action;
        this.pager = pager;
        this.page = page;
        this.handler = handler;
        this.activity = activity;
        this.year = year;
        this.dayIndex = day;
    }

    @Override
    public void run() {
        switch (action){
            case 0 -> {
                pager.setCurrentItem(page, false);
                final Runnable runnable = new DispatchRunnable(this,3);
                handler.postDelayed(runnable, 300);
            }
            default -> {
                pager.setCurrentItem(page, false);
                final Runnable runnable = new DispatchRunnable(this, 6);
                handler.postDelayed(runnable, 300);
            }
        }
    }
}
