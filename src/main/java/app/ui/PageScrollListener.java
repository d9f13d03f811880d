/*
 * Moves KeshaActivity's toolbar vertically and updates a month counter from a ViewPager2.
 * onPageScrolled finds a static spacePageIndices entry next to the current position, or accepts
 * the first two or last two pages. It then shifts the toolbar by up to pendingIndex in step with
 * the scroll offset. onPageSelected counts the space page indices at or before the selected page
 * and shows that count in the month_index TextView.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.myApp.mazala.kuakiroho.KeshaActivity;
import com.myApp.mazala.kuakiroho.R;
import androidx.viewpager2.widget.ViewPager2;

public final class PageScrollListener extends ViewPager2.OnPageChangeCallback {

    public final KeshaActivity activity;
    public final TextView monthView;

    public PageScrollListener(KeshaActivity keshaActivity, View view) {
        this.activity = keshaActivity;
        this.monthView = (TextView) view.findViewById(R.id.month_index);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        boolean searchVisible = KeshaActivity.searchVisible;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Find the first space page next to the current position; stop if the position is near none.
        int matchIndex = 0;
        while (true) {
            // An empty spacePageIndices array returns here before any toolbar update, even on edge
            // pages, and so does a position with no adjacent entry.
            if (matchIndex >= KeshaActivity.spacePageIndices.length) {
                return;
            }
            int pageIndex = KeshaActivity.spacePageIndices[matchIndex];
            if (position == pageIndex || position == pageIndex - 1 || position == pageIndex + 1) {
                break;
            }

            // An edge position stops the search at the index reached so far, which is 0 unless an
            // earlier entry was skipped, so focalPage below is always a valid array entry.
            if (position==KeshaActivity.pageCount - 2|| position==KeshaActivity.pageCount - 1
                    ||position==0|| position==1)
                break;
            matchIndex++;
        }
        boolean lesonPage = position == KeshaActivity.pageCount - 2;
        Log.d("tag", "onPageScrolled: case 1 == " + lesonPage);
        Log.d("tag", "onPageScrolled: position == " + position);
        Log.d("tag", "onPageScrolled: positionOffset == " + positionOffset);

        float scrollProgress = position + positionOffset;
        // True only while between the second-to-last and last page. With pageCount 12 and
        // scrollProgress 10.4 it holds, and the toolbar moves to -0.4 times pendingIndex.
        boolean lessonPage = (KeshaActivity.pageCount - 2 < scrollProgress) && (scrollProgress < KeshaActivity.pageCount - 1);

        KeshaActivity activity = this.activity;
        if (lessonPage) {
            activity.toolbar.setTranslationY(-KeshaActivity.pendingIndex*positionOffset);
            Log.d("tag", "onPageScrolled: " + "passed in btn left page and focal page ");
        } else {
            int focalPage = KeshaActivity.spacePageIndices[matchIndex];
            if ((focalPage - 1 < scrollProgress) && (scrollProgress < focalPage)) {
                activity.toolbar.setTranslationY(-KeshaActivity.pendingIndex*positionOffset);
                Log.d("tag", "onPageScrolled: " + "passed in btn left page and focal page ");
            } else if ((1.0f > scrollProgress) && (scrollProgress > 0.0f) || (focalPage + 1 > scrollProgress) && (scrollProgress > focalPage)) {
                // Between pages 0 and 1, or just past the focal page, the offset runs the other
                // way. With pendingIndex 150 and positionOffset 0.4 the toolbar sits at -150 + 60
                // = -90 and reaches 0 as the offset nears 1.
                float hiddenOffset = -KeshaActivity.pendingIndex;
                activity.toolbar.setTranslationY(hiddenOffset - positionOffset * hiddenOffset);
                Log.d("tag", "onPageScrolled: " + "passed in btn focal page and right page ");
            }
        }
        // Once a scroll settles the offset is snapped: the toolbar is hidden at -pendingIndex on
        // the first and last pages and shown at 0 on the second and second-to-last pages.
        if (positionOffset == 0.0f) {
            if (position == 0 || position == KeshaActivity.pageCount - 1) {
                activity.toolbar.setTranslationY(-KeshaActivity.pendingIndex);
            } else if (position == 1 || position == KeshaActivity.pageCount - 2) {
                activity.toolbar.setTranslationY(0.0f);
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // With spacePageIndices ascending, month ends as the number of entries at or before
        // position. For [3, 7, 10], position 5 gives 1, 7 gives 2 and 12 gives 3. candidate
        // supplies the value when the loop runs past the last entry.
        int month = 0;
        int candidate = 0;
        while (true) {
            if (month >= KeshaActivity.spacePageIndices.length) {
                month = candidate;
                break;
            }
            Log.e("Kesha", "onPageSelected: spacePageIndices[i] == " + KeshaActivity.spacePageIndices[month]);
            Log.e("Kesha", "onPageSelected: position == " + position);
            int pageIndex = KeshaActivity.spacePageIndices[month];
            if (pageIndex == position) {
                candidate = month + 1;
            } else {
                if (pageIndex > position) {
                    break;
                }
                if (month == KeshaActivity.spacePageIndices.length - 1) {
                    candidate = KeshaActivity.spacePageIndices.length;
                }
            }
            month++;
        }
        Log.e("Kesha", "onPageSelected: month == " + month);
        TextView textView = this.monthView;
        // parseInt needs month_index to already hold an integer. The text is rewritten only when
        // the count changes.
        if (Integer.parseInt(textView.getText().toString()) != month) {
            textView.setText(String.valueOf(month));
        }
    }
}
