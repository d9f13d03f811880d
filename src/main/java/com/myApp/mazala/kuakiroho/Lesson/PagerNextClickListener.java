/*
 * Click handler on the lesson quarter page that finds the activity's viewPager and smoothly
 * scrolls it to page 1, the first page after the quarter information page.
 */
package com.myApp.mazala.kuakiroho.Lesson;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.myApp.mazala.kuakiroho.R;

public final class PagerNextClickListener implements View.OnClickListener {
    public final Lesson.QuarterFragment owner;

    public PagerNextClickListener(Lesson.QuarterFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ViewPager pager = (ViewPager) owner.lessonActivity.findViewById(R.id.viewPager);
        pager.setCurrentItem(1, true);
    }
}
