/*
 * Reacts to taps on the lesson bottom-sheet popup, with the action number chosen at construction
 * picking the response: collapse only, collapse then a delayed follow-up, or collapse then move
 * the lesson pager to the page for today's date.
 */
package app.lesson.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.util.ViewUtils;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

/**
 * Click handler for the lesson bottom-sheet popup; the action selects which button was pressed.
 */
public final class LessonClickListener implements View.OnClickListener {

    public final int action;
    public final BottomSheetPopup dialog;

    public LessonClickListener(BottomSheetPopup dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // State 4 collapses the sheet without closing the window; BottomSheetPopup.dismiss
                // does the same thing.
                dialog.behavior.setState(4);
                break;
            }
            case 1: {
                dialog.dismiss();
                // The 200 ms delay lets the collapse start before DispatchRunnable kind 5 runs
                // with this listener.
                new Handler().postDelayed(new DispatchRunnable(this, 5), 200L);
                break;
            }
            default: {
                Activity context = (Activity) v.getContext();
                ViewPager pager = (ViewPager) context.findViewById(2131297561);
                int quarterYear = Lesson.lessonViewModel.getQuarterYear();
                int quarterIndex = Lesson.lessonViewModel.getQuarterIndex();
                Handler handler = new Handler();
                int week = ViewUtils.getCurrentDay();
                int quarter = ViewUtils.getCurrentMonth();
                int year = ViewUtils.getCurrentYear();
                int position = Lesson.getPageIndexForDate(v.getContext(), quarterIndex, quarterYear,
                        Lesson.lessonViewModel.isInsideStoryAvailable(), quarter, week, year);
                // Position 0 gets a DateNotifier instead of a pager scroll; either runnable waits
                // 300 ms after the collapse begins.
                if (position == 0) {
                    dialog.dismiss();
                    handler.postDelayed(new DateNotifier(context, handler, 1), 300L);
                } else {
                    dialog.dismiss();
                    handler.postDelayed(new PagerScrollRunnable(pager, position, handler, context, quarter, week, 1), 300L);
                }
                break;
            }
        }
    }
}
