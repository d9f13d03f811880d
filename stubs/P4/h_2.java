// Stand-in: firebase-installations internal (shrunk name) that app.lesson.ui.DeferredLessonTask (kind 1) calls; the app creates none of these; members are the called ones only.
package P4;

import android.content.Context;

/** The Firebase app: a its context; a() checks it is not deleted. */
public class h_2 {
    public Context a;

    public void a() {
    }
}
