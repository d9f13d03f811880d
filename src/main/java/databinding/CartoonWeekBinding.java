/*
 * Wraps an inflated cartoon_week tree and holds ten of its child views. bind looks the ids up one
 * by one in a loop, stops at the first one that is absent with a NullPointerException naming it,
 * and otherwise casts each found view by position into the private constructor. There is no
 * inflate here, so callers inflate the layout themselves and pass the root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout cartoon_week: the weekly cartoon downloader (loading layout, status and
 * message texts, retry text).
 */
public final class CartoonWeekBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialTextView bottomExercise;
    public final ConstraintLayout container;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout loadingLayout;
    public final TextView statusText;
    public final TextView messageText;
    public final MaterialTextView retryText;
    public final TextView second;
    public final ConstraintLayout third;
    public final MaterialTextView fourth;

    private CartoonWeekBinding(ConstraintLayout rootView, MaterialTextView bottomExercise, ConstraintLayout container,
            ConstraintLayout contentLayout, ConstraintLayout loadingLayout, TextView statusText, TextView messageText,
            MaterialTextView retryText, TextView second, ConstraintLayout third, MaterialTextView fourth) {
        this.rootView = rootView;
        this.bottomExercise = bottomExercise;
        this.container = container;
        this.contentLayout = contentLayout;
        this.loadingLayout = loadingLayout;
        this.statusText = statusText;
        this.messageText = messageText;
        this.retryText = retryText;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CartoonWeekBinding bind(View rootView) {
        // The order of ids fixes the index of each view, and the casts below rely on it: views[4]
        // is status_text, cast to TextView. Reordering one list without the other casts a view to
        // the wrong type and throws ClassCastException.
        int[] ids = {R.id.bottom_exercise, R.id.container, R.id.content_layout, R.id.loading_layout, R.id.status_text,
                R.id.message_text, R.id.retry_text, R.id.second, R.id.third, R.id.fourth};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // For example, if loading_layout is absent the loop stops at i = 3 and the message
            // names that id; later ids are not looked up.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new CartoonWeekBinding((ConstraintLayout) rootView, (MaterialTextView) views[0], (ConstraintLayout) views[1],
                (ConstraintLayout) views[2], (ConstraintLayout) views[3], (TextView) views[4], (TextView) views[5],
                (MaterialTextView) views[6], (TextView) views[7], (ConstraintLayout) views[8], (MaterialTextView) views[9]);
    }
}
