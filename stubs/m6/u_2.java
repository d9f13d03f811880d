// Stand-in: androidx.viewbinding ViewBindings (unserved) under the shrunk name that LessonViewObserver calls; members are the called ones only.
package m6;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class u_2 {

    /** ViewBindings.findChildViewById: the child with that id, or null. */
    public static <T extends View> T j(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
