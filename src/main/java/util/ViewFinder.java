package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Looks up a child view by id, as generated view bindings do; null when the layout lacks it.
 */
public final class ViewFinder {

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
