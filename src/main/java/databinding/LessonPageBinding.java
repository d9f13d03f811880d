/*
 * Inflates or wraps the lesson_page view tree and resolves the header layout, the name text and
 * the list into fields. bind looks them up in that order under the root's children and fails fast
 * with the resource name of the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout lesson_page: a header with the lesson name over the page's list.
 */
public final class LessonPageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout content;
    public final TextView lessonName;
    public final RecyclerView list;

    private LessonPageBinding(ConstraintLayout root, LinearLayout content, TextView lessonName, RecyclerView list) {
        this.root = root;
        this.content = content;
        this.lessonName = lessonName;
        this.list = list;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static LessonPageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.lesson_page, parent, false));
    }

    /**
     * ViewBindings.findChildViewById searches below the root's direct children, so the root itself
     * never matches, and a root that is not a ViewGroup finds nothing and ends in the exception.
     */
    public static LessonPageBinding bind(View rootView) {
        int id = R.id.lesson_page_header;
        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = R.id.lesson_page_name;
            TextView lessonName = ViewBindings.findChildViewById(rootView, id);
            if (lessonName != null) {
                id = R.id.lesson_page_list;
                RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    return new LessonPageBinding((ConstraintLayout) rootView, content, lessonName, list);
                }
            }
        }
        // Reached only on a miss, while id still holds the failed lookup; for example, a layout
        // without lesson_page_list reports that name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
