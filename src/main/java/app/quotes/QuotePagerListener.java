/*
 * Keeps the quote pager's toolbar, date card and month label in step with the current page.
 * QuoteContent.spacePageIndices lists the barrier pages, and the shared QuoteContent.viewModel
 * supplies pageCount and semesterType. onPageSelected derives the month from the barriers at or
 * before the position. On ordinary pages it enables the date card and posts an ActionRunnable
 * (kind 0) to set the like icon, and it then updates the month label. onPageScrolled interpolates
 * the toolbar offset and the date card's scale and alpha while the pager moves towards or away
 * from a barrier or an end page.
 */
package app.quotes;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.myApp.mazala.kuakiroho.Quotations.QuoteContent;
import com.myApp.mazala.kuakiroho.R;

import androidx.viewpager.widget.ViewPager;

public final class QuotePagerListener implements ViewPager.OnPageChangeListener {
    public final QuoteContent quoteContent;
    public final TextView monthLabel;

    public QuotePagerListener(QuoteContent quoteContent, View rootView) {
        this.quoteContent = quoteContent;
        // The label must always hold an integer, because onPageSelected parses its text.
        this.monthLabel = rootView.findViewById(R.id.btnLabelStart);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        QuoteViewModel quoteViewModel = QuoteContent.viewModel;
    }

    @Override
    public final void onPageSelected(int position) {

        int month = 0, spacePageIndex = 0, spaceIndex = 0;

        // count the barrier pages up to the current position to get the month number
        for (int i = 0; i < QuoteContent.spacePageIndices.length; i++) {
            Log.e("Quotes", "onPageSelected: spacePageIndices[i] == " + QuoteContent.spacePageIndices[i]);
            // With barriers at 0, 32 and 62, position 40 passes 0 and 32 and stops at 62 with
            // spaceIndex 2, giving month 2. Position 32 matches exactly, setting spaceIndex 2 and
            // spacePageIndex 32.
            if (QuoteContent.spacePageIndices[i] == position) {
                spaceIndex = i + 1;
                spacePageIndex = position;
                break;
            } else if (QuoteContent.spacePageIndices[i] <= position) {
                // On the last barrier, i + 1 already equals the length, so both branches give the
                // number of barriers passed.
                spaceIndex = (i == QuoteContent.spacePageIndices.length - 1) ? QuoteContent.spacePageIndices.length : i + 1;
            } else {
                spaceIndex = i;
                break;
            }
        }
        month = spaceIndex;
        Log.e("Quotes", "onPageSelected: position == " + position);
        Log.e("Quotes", "onPageSelected: spacePageIndex == " + spacePageIndex);
        Log.e("Quotes", "onPageSelected: clickable == " + quoteContent.dateCard.isClickable());


        if (spacePageIndex == 0 && position != QuoteContent.viewModel.pageCount - 1 && position != 0) {
            // if not a barrier page and not the last page position and not the first page position
            quoteContent.iconView.post(new ActionRunnable(QuotePagerListener.this, position, 0));
            quoteContent.dateCard.setClickable(true);
        } else {
            quoteContent.dateCard.setClickable(false);
        }

        // Position 0 always takes this branch, because spacePageIndex stays 0 unless a barrier
        // matched.
        if (position == spacePageIndex || position == QuoteContent.viewModel.pageCount - 1) {
            // barrier page or last page: hide the like button
            quoteContent.dateCard.setScaleX(0.5f);
            quoteContent.dateCard.setScaleY(0.5f);
            quoteContent.dateCard.setAlpha(0.0f);
            Log.e("Quotes", "onPageSelected: INVISIBLE like button");
        } else {
            // otherwise make the like button visible
            quoteContent.dateCard.setScaleX(1.0f);
            quoteContent.dateCard.setScaleY(1.0f);
            quoteContent.dateCard.setAlpha(1.0f);
            Log.e("Quotes", "onPageSelected: VISIBLE like button");
        }

        Log.e("Quotes", "onPageSelected: month == " + month);
        // parseInt throws NumberFormatException if the label is empty or not numeric.
        if (Integer.parseInt(monthLabel.getText().toString()) != month) {
            // update the month label; the second semester starts at month 7
            monthLabel.setText(String.valueOf(QuoteContent.viewModel.semesterType == 2 ? month + 6 : month));
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        int[] brIdc = QuoteContent.spacePageIndices;
        // Acts only for the first barrier the position is within one page of, or for any position
        // near either end; the break limits each callback to one adjustment.
        for (int anInt : brIdc) {
            if (position == anInt || position == anInt - 1 || position == anInt + 1
                    || position == QuoteContent.viewModel.pageCount - 2 || position == QuoteContent.viewModel.pageCount - 1
                    || position == 0 || position == 1) {
                Log.d("tag", "onPageScrolled: case 1 == " + (position == QuoteContent.viewModel.pageCount - 2));
                Log.d("tag", "onPageScrolled: position == " + position);
                Log.d("tag", "onPageScrolled: positionOffset == " + positionOffset);
                float aFloat = position + positionOffset;
                // aFloat is the fractional scroll position. For example, position 31 with offset
                // 0.4 gives 31.4, which lies in (31, 32) before a barrier at 32. The toolbar then
                // moves up by 0.4 × pageSpacing, and the card scales to 0.8 with alpha 0.6.
                if ((QuoteContent.viewModel.pageCount - 2) < aFloat && aFloat < (QuoteContent.viewModel.pageCount - 1)
                        || (anInt - 1) < aFloat && aFloat < anInt   // just before a barrier page
                ) {
                    // scrolling towards a barrier page: move the toolbar and hide the like button
                    quoteContent.toolbar.setTranslationY(-QuoteContent.pageSpacing * (positionOffset));
                    quoteContent.dateCard.setScaleX(1 - 0.5f * positionOffset);
                    quoteContent.dateCard.setScaleY(1 - 0.5f * positionOffset);
                    quoteContent.dateCard.setAlpha(1 - positionOffset);
                    Log.d("tag", "onPageScrolled: passed in btn left page and focal page ");

                } else if ((1f > aFloat && aFloat > 0f)
                        || (anInt + 1 > aFloat && aFloat > anInt     // just after a barrier page
                )) {
                    // scrolling away from a barrier page: bring the toolbar back and show the like button
                    quoteContent.toolbar.setTranslationY(-QuoteContent.pageSpacing + QuoteContent.pageSpacing * (positionOffset));
                    quoteContent.dateCard.setScaleX(0.5f + 0.5f * positionOffset);
                    quoteContent.dateCard.setScaleY(0.5f + 0.5f * positionOffset);
                    quoteContent.dateCard.setAlpha(positionOffset);
                    Log.d("tag", "onPageScrolled: passed in btn focal page and right page ");

                }
                // At rest, the toolbar is snapped: fully raised on the first and last pages, and
                // reset to 0 on the second and second-to-last pages.
                if (positionOffset == 0) {
                    if (position == 0 || position == QuoteContent.viewModel.pageCount - 1) {
                        quoteContent.toolbar.setTranslationY(-QuoteContent.pageSpacing);
                    } else if (position == 1 || position == QuoteContent.viewModel.pageCount - 2) {
                        quoteContent.toolbar.setTranslationY(0);
                    }
                }
                break;
            }
        }
    }
}
