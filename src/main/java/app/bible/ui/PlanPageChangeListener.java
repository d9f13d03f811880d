/*
 * Recolors a toolbar and a tab bar while the user swipes between the pages of a month plan. Each
 * scroll callback first blends the colors of the page in view toward its next or previous neighbor
 * by the swipe offset. Then, whenever the pager's leading page index changes or is 0, it reloads
 * three sets of theme colors for that index into the shared arrays. Each of the four arrays holds
 * previous, current and next entries at indices 0, 1 and 2.
 */
package app.bible.ui;

import app.common.LogUtils;

import android.util.Log;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.myApp.mazala.kuakiroho.biblia.BiblePlanForMonthActivity;

import androidx.viewpager.widget.ViewPager;
import app.util.ViewUtils;

public final class PlanPageChangeListener implements ViewPager.OnPageChangeListener {

    public final BiblePlanForMonthActivity activity;
    public final Toolbar toolbar;
    public final TabLayout tabLayout;

    public final int[] startColors;
    public final int[] indicatorColors;
    public final int[] textColors;
    public final int[] accentColors;

    public boolean scrolledBackward;
    /**
     * The leading page index for which the color arrays were last loaded.
     */
    public int currentIndex;

    public PlanPageChangeListener(
            BiblePlanForMonthActivity activity,
            Toolbar toolbar, TabLayout tabLayout) {

        this.activity = activity;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;

        startColors = new int[3];
        indicatorColors = new int[3];
        textColors = new int[3];
        accentColors = new int[3];

        scrolledBackward = false;
        currentIndex = 0;

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // The swipe position as a fraction: page 1 scrolled 30% of the way toward page 2 gives
        // 1.3.
        float currentTotalOffset = position + positionOffset;

        Log.d("tag", "onPageScrolled: currentIndex == " + currentIndex);
        Log.d("tag", "onPageScrolled: position == " + position);
        Log.d("tag", "onPageScrolled: positionOffset == " + positionOffset);
        Log.d("tag", "onPageScrolled: currentTotalOffset == " + currentTotalOffset);

        // A value strictly between currentIndex and the next page means a move forward, so the
        // current colors (index 1) blend toward the next ones (index 2); the tab bar background
        // takes its values from textColors.
        if (currentIndex < currentTotalOffset && currentTotalOffset < currentIndex + 1) {

            toolbar.setBackgroundColor(
                    ViewUtils.blendColors(startColors[1], positionOffset, startColors[2]));
            tabLayout.setBackgroundColor(
                    ViewUtils.blendColors(textColors[1], positionOffset, textColors[2]));
            tabLayout.setSelectedTabIndicatorColor(
                    ViewUtils.blendColors(indicatorColors[1], positionOffset, indicatorColors[2]));

            Log.d("tag", "onPageScrolled: passed is MOVING FORWARD ");

        }
        else if (currentIndex > currentTotalOffset && currentTotalOffset > currentIndex - 1) {

            // A value strictly between the previous page and currentIndex means a move back, so
            // the previous colors (index 0) blend toward the current ones (index 1).
            scrolledBackward = true;
            toolbar.setBackgroundColor(
                    ViewUtils.blendColors(startColors[0], positionOffset, startColors[1]));
            tabLayout.setBackgroundColor(
                    ViewUtils.blendColors(textColors[0], positionOffset, textColors[1]));
            tabLayout.setSelectedTabIndicatorColor(
                    ViewUtils.blendColors(indicatorColors[0], positionOffset, indicatorColors[1]));

            Log.d("tag", "onPageScrolled: passed is MOVING BACKWARD ");

            if (scrolledBackward) {
                scrolledBackward = false;
                Log.d("tag", "onPageSelected: previousScheme == " + startColors[0]);
                Log.d("tag", "onPageSelected: currentScheme == " + startColors[1]);
                LogUtils.log("onPageSelected: nextScheme == ", startColors[2], "tag");
            }
        }


        // Reloads the arrays when the leading page changes, and again on every call while position
        // is 0. For position 0, offset 0.25 and currentIndex 0, the forward branch blends scheme 1
        // toward scheme 2 at 0.25, and then this block loads themes 0, 1 and 2 again.
        if (currentIndex != position || position == 0) {

            Log.d("tag", "onPageSelected: positionOffset == 0.0");
            currentIndex = position;
            int[] previousScheme = ViewUtils.getThemeColors(activity, position);
            int[] currentScheme = ViewUtils.getThemeColors(activity, position + 1);
            int[] nextScheme = ViewUtils.getThemeColors(activity, position + 2);
            Log.d("tag", "onPageSelected: previousScheme == " + previousScheme[1]);
            Log.d("tag", "onPageSelected: currentScheme == " + currentScheme[1]);
            LogUtils.log("onPageSelected: nextScheme == ", nextScheme[1], "tag");

            // Theme entries 6, 0, 3 and 4 feed the toolbar, indicator, tab background and accent
            // arrays, in that order.
            startColors[0] = previousScheme[6];
            startColors[1] = currentScheme[6];
            startColors[2] = nextScheme[6];
            indicatorColors[0] = previousScheme[0];
            indicatorColors[1] = currentScheme[0];
            indicatorColors[2] = nextScheme[0];
            textColors[0] = previousScheme[3];
            textColors[1] = currentScheme[3];
            textColors[2] = nextScheme[3];
            accentColors[0] = previousScheme[4];
            accentColors[1] = currentScheme[4];
            accentColors[2] = nextScheme[4];

        }

    }

    @Override
    public void onPageSelected(int position) {

        LogUtils.log("onPageSelected: page selected == ", position, "tag");

    }
}
