/*
 * Binds the lesson_navigation_controller_lesson tree: a NestedScrollView root holding a top
 * spacer, a framed lesson number, a name, a date, a label and the LinearLayout that receives
 * lesson content. inflate creates the tree and bind resolves its seven children in a fixed order.
 * bind returns a binding only when all seven are present. A missing child stops the chain, and the
 * thrown message names that child's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout lesson_navigation_controller_lesson: the Kindergarten day page (day header,
 * date, "Fanya na useme" label) over the layout that receives the day's text and images.
 */
public final class LessonNavigationControllerLessonBinding implements ViewBinding {
    /**
     * It is private, so callers reach the scroll root only through getRoot.
     */
    private final NestedScrollView rootView;
    public final View topSpace;
    public final FrameLayout lessonNumberBackgroundShape;
    public final TextView lessonNumber;
    public final TextView lessonName;
    public final TextView lessonDate;
    public final TextView switchText;
    public final LinearLayout layout;

    /**
     * The constructor is private: instances come only from bind, which has already null-checked
     * every argument.
     */
    private LessonNavigationControllerLessonBinding(NestedScrollView rootView, View topSpace, FrameLayout lessonNumberBackgroundShape,
            TextView lessonNumber, TextView lessonName, TextView lessonDate, TextView switchText, LinearLayout layout) {
        this.rootView = rootView;
        this.topSpace = topSpace;
        this.lessonNumberBackgroundShape = lessonNumberBackgroundShape;
        this.lessonNumber = lessonNumber;
        this.lessonName = lessonName;
        this.lessonDate = lessonDate;
        this.switchText = switchText;
        this.layout = layout;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static LessonNavigationControllerLessonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; the root is attached below when
        // attachToParent is true, and bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.lesson_navigation_controller_lesson, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LessonNavigationControllerLessonBinding bind(View rootView) {
        // id tracks the view being looked up. The nested ifs fall through to the throw with id
        // still set, so the message names the first absent view, e.g. lesson_date when the number
        // and name exist but the date does not.
        int id = R.id.top_space;
        View topSpace = ViewBindings.findChildViewById(rootView, id);
        if (topSpace != null) {
            id = R.id.lesson_number_background_shape;
            FrameLayout shape = ViewBindings.findChildViewById(rootView, id);
            if (shape != null) {
                id = R.id.lesson_number;
                TextView lessonNumber = ViewBindings.findChildViewById(rootView, id);
                if (lessonNumber != null) {
                    id = R.id.lesson_name;
                    TextView lessonName = ViewBindings.findChildViewById(rootView, id);
                    if (lessonName != null) {
                        id = R.id.lesson_date;
                        TextView lessonDate = ViewBindings.findChildViewById(rootView, id);
                        if (lessonDate != null) {
                            id = R.id.switch_text;
                            TextView switchText = ViewBindings.findChildViewById(rootView, id);
                            if (switchText != null) {
                                // The field named layout is read from the lesson_layout id.
                                id = R.id.lesson_layout;
                                LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
                                if (layout != null) {
                                    // The root must be a NestedScrollView; any other root type
                                    // fails here with ClassCastException, after every child was
                                    // found.
                                    return new LessonNavigationControllerLessonBinding((NestedScrollView) rootView, topSpace, shape,
                                            lessonNumber, lessonName, lessonDate, switchText, layout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
