package lessonui;

import app.click.TaskRunnable;
import app.ui.LessonFeaturesPopup;

/**
 * Posted to the lesson features sheet once it is shown (TaskRunnable kind 25): opens the sheet the
 * way LessonFeaturesPopup's own sheet is opened, through TaskRunnable kind 3 (300 ms later, kind 2
 * expands it).
 */
public final class SearchFocusListener implements Runnable {
    public final LessonFeaturesPopup popup;
    public final int kind;

    public SearchFocusListener(LessonFeaturesPopup popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void run() {
        new TaskRunnable(popup, 3).run();
    }
}
