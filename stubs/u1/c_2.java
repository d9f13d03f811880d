// Stand-in: firebase-installations cross-process lock (shrunk name) that app.lesson.ui.DeferredLessonTask (kind 1) calls; the app creates none of these; members are the called ones only.
package u1;

import android.content.Context;

/** The cross-process lock: none is taken here, so g gives null. */
public class c_2 {
    public c_2() {
    }

    /** The frame logger form (app.ui.TaskRunner mode 5): logs at the given level; nothing is logged here. */
    public c_2(java.util.logging.Level level) {
    }

    public static c_2 g(Context context) {
        return null;
    }

    public void G() {
    }
}
