package app.lesson.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.lesson.LessonUtils;
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;

/**
 * Deferred view step chosen by action. Every branch reaches the context through the stored view.
 */
public final class DelayedViewAction implements Runnable {
    public final View view;
    public final int action;

    public DelayedViewAction(View view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public void run() {
        switch (action) {
            case 0 -> {
                int dawningQuarter = LessonUtils.getDawningQuarter(view.getContext(), LessonActivity.lessonViewModel.getLessonCategory());
                // A dawning quarter of 0 is the only value that emits event 18.
                if (dawningQuarter == 0) {
                    LessonActivity.lessonViewModel.quarterEvent.setValue(18);
                }
            }
            case 1 -> {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
            }
            default -> {
                view.requestFocus();
                // The follow-up is posted rather than called inline, so it runs on a later loop
                // pass after requestFocus has returned.
                view.post(new DeferredLessonTask(view, 2));
            }
        }
    }
}
