/*
 * Finishes lesson screen setup once the counts of weeks and inside-story entries are known. It
 * records in Lesson.lessonViewModel.savedState whether inside stories are available and how many
 * pages each week has. It then computes the total page count into Lesson.pageIndex, attaches a new
 * LessonPagerAdapter and page listener to the pager, and moves the pager to today's content.
 * pageIndex is read back through getPagesPerWeek, so savedState must be written first.
 */
package app.lesson.ui;

import android.util.Log;
import android.widget.TextView;

import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.Lesson.LessonPagerAdapter;

public final class PopulateLessonDataRunnable implements Runnable {
    public final Lesson lesson;
    public final int insideStoryCount, totalWeeks;
    public final boolean error;
    public final TextView statusText;

    public PopulateLessonDataRunnable(Lesson lesson, int insideStoryCount, int totalWeeks, boolean error, TextView statusText) {
        this.lesson = lesson;
        this.insideStoryCount = insideStoryCount;
        this.totalWeeks = totalWeeks;
        this.error = error;
        this.statusText = statusText;
    }

    @Override
    public void run() {
        CommentCacheViewModel viewModel = Lesson.lessonViewModel;

        String message = "onCreate: insideStoryDataCount == " + insideStoryCount;
        Log.e(Lesson.logTag, message);
        message = "onCreate: weekCount == " + totalWeeks;
        Log.e(Lesson.logTag, message);

        // An inside-story page is added per week only when every week has one.
        if (error || Lesson.isDifferentFromToday()) {
            statusText.setText(lesson.getString(2131952024));
            if (insideStoryCount == totalWeeks) {
                // insideStoryAvailable is only ever set to true here; when the counts differ, it
                // keeps whatever value it already had.
                Lesson.lessonViewModel.savedState.set("insideStoryAvailable", true);
                Lesson.lessonViewModel.savedState.set("pagesPerWeek", 8 + 5);
            } else {
                Lesson.lessonViewModel.savedState.set("pagesPerWeek", 7 + 5);
            }
        } else {
            if (insideStoryCount == totalWeeks) {
                Lesson.lessonViewModel.savedState.set("insideStoryAvailable", true);
                Lesson.lessonViewModel.savedState.set("pagesPerWeek", 8);
            } else {
                Lesson.lessonViewModel.savedState.set("pagesPerWeek", 7);
            }
        }

        // Two pages beyond the weekly ones: 13 weeks at 8 pages per week gives 13 * 8 + 2 = 106,
        // and at 13 pages per week gives 171.
        Lesson.pageIndex = (Lesson.lessonViewModel.getPagesPerWeek() * totalWeeks) + 2;
        Log.e(Lesson.logTag, "populateDailyLessonData: Pages Per Week == "
                + Lesson.lessonViewModel.getPagesPerWeek());
        Log.e(Lesson.logTag, "populateDailyLessonData: totalNoOfPages == "
                + Lesson.pageIndex);

        LessonPagerAdapter pagerAdapter = new LessonPagerAdapter(
                lesson,
                lesson.getSupportFragmentManager()
        );

        lesson.pager = lesson.findViewById(2131297561);
        // Keeps one page on each side of the current page alive.
        lesson.pager.setOffscreenPageLimit(1);
        lesson.pager.setAdapter(pagerAdapter);
        lesson.pager.addOnPageChangeListener(new LessonPageListener(lesson,0));

        Lesson.setUpContentForToday(lesson.pager,
                Lesson.requiredQuarter, Lesson.quarterYear);
    }
}
