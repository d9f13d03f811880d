/*
 * Supplies the pages of a ViewPager, with getCount, getPageTitle and getItem all switching on the
 * same switchingTarget so count, titles and fragments agree. FragmentPagerAdapter calls getItem
 * only for positions whose fragment the fragment manager does not already hold, so each page is
 * built once and then reused.
 */
package app.ui2;

import app.screens.ImageGridFragment;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Mode 0 has two tabs. Any other mode (the shop home) has one ImageGridFragment page (the
 * products), titled by the base adapter.
 */
public final class SectionPagerAdapter extends FragmentPagerAdapter {
   public final int switchingTarget;

   public SectionPagerAdapter(FragmentManager fm, int switchingTarget) {
      super(fm);
      this.switchingTarget = switchingTarget;
   }

   @Override
   public final int getCount() {
      switch (this.switchingTarget) {
         case 0:
            return 2;
         default:
            return 1;
      }
   }

   @Override
   public CharSequence getPageTitle(int position) {
      switch (this.switchingTarget) {
         case 0:
            // Position 0 gets the first title and every other position the second.
            return position == 0 ? "Misingi 28" : "Msingi — Wiki Hii";
         default:
            // The base PagerAdapter returns null here.
            return super.getPageTitle(position);
      }
   }

   @Override
   public final Fragment getItem(int position) {
      switch (this.switchingTarget) {
         case 0: {
            Bundle b;
            Fragment r;
            if (position == 0) {
               r = new ModelSpec();
               b = new Bundle();
               // The color is read from MainTabsFragment's static field when the page is built,
               // not when the adapter is created.
               b.putInt("color", MainTabsFragment.color);
               r.setArguments(b);
            } else {
               r = new DownloadCallback();
            }
            return r;
         }
         default: {
            ImageGridFragment r = new ImageGridFragment();
            return r;
         }
      }
   }
}
