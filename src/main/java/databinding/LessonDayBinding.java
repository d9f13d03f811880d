/*
 * Inflates or wraps the lesson_day view tree and resolves its five required children into final
 * fields, so callers reach the header card, its texts and the day's RecyclerView without repeated
 * lookups. inflate hands the fresh tree to bind. bind checks each child in turn and either builds
 * the binding or throws, naming the first view it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout lesson_day: a coloured header card (title and date) over the day's list of
 * lesson paragraphs.
 */
public final class LessonDayBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final View header;
    public final TextView title;
    public final TextView dateText;
    public final RecyclerView recyclerView;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private LessonDayBinding(ConstraintLayout root, ConstraintLayout container, View header, TextView title, TextView dateText, RecyclerView recyclerView) {
        this.root = root;
        this.container = container;
        this.header = header;
        this.title = title;
        this.dateText = dateText;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * attachToRoot is false, so parent only supplies layout params for the root; the caller adds
     * getRoot() to a parent itself.
     */
    public static LessonDayBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.lesson_day, parent, false));
    }

    public static LessonDayBinding bind(View rootView) {
        // id always holds the id being looked up, so after a miss it names the missing view in the
        // exception. Lookups run container, header, title, date and then list, and the first miss
        // is the one reported.
        int id = R.id.day_container;
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.day_header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                id = R.id.day_title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = R.id.day_date_text;
                    TextView dateText = ViewBindings.findChildViewById(rootView, id);
                    if (dateText != null) {
                        id = R.id.day_recycler;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            // The cast assumes the root view is a ConstraintLayout; a root of
                            // another type throws ClassCastException here.
                            return new LessonDayBinding((ConstraintLayout) rootView, container, header, title, dateText, recyclerView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
