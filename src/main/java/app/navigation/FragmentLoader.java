package app.navigation;

import android.view.ViewGroup;

import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;

import app.ui.DeferredAction;
import app.util.ViewUtils;

/**
 * Shows a message over a screen's container. Kind 0: the lessons hub's message card (no picture),
 * with the hub's progress control enabled again once it is shown (DeferredAction 17).
 */
public final class FragmentLoader {
    public final int kind;

    public FragmentLoader(int kind) {
        this.kind = kind;
    }

    public void load(ViewGroup container, String message, LessonActivity activity) {
        ViewUtils.showOverlay(activity.createLessonCard(0, message), container, new DeferredAction(17));
    }
}
