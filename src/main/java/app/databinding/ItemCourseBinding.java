/*
 * Inflates the item_course layout, finds its card, title, options container and four option texts,
 * and gives each view to callers under two field names. bind checks card, title and container one
 * at a time, then looks up all four options before checking any of them. A single throw at the end
 * names the first view that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout item_course, a row of the payment lists: a title card and, below it, a
 * hidden list of four options. The callers name the same views two ways (root/rootView,
 * title/titleText, card/cardView, container/layout, option1-4/text1-4).
 */
public final class ItemCourseBinding implements ViewBinding {
    /**
     * Each pair of fields holds the same view object, so a change made through rootView, cardView,
     * titleText, layout or text1-4 is seen through root, card, title, container or option1-4 too.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout rootView;
    public final MaterialCardView card;
    public final MaterialCardView cardView;
    public final TextView title;
    public final TextView titleText;
    public final LinearLayout container;
    public final LinearLayout layout;
    public final MaterialTextView option1;
    public final MaterialTextView option2;
    public final MaterialTextView option3;
    public final MaterialTextView option4;
    public final MaterialTextView text1;
    public final MaterialTextView text2;
    public final MaterialTextView text3;
    public final MaterialTextView text4;

    /**
     * Takes each view once and stores it in both of its fields.
     */
    private ItemCourseBinding(ConstraintLayout root, MaterialCardView card, TextView title, LinearLayout container,
            MaterialTextView option1, MaterialTextView option2, MaterialTextView option3, MaterialTextView option4) {
        this.root = root;
        this.rootView = root;
        this.card = card;
        this.cardView = card;
        this.title = title;
        this.titleText = title;
        this.container = container;
        this.layout = container;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.text1 = option1;
        this.text2 = option2;
        this.text3 = option3;
        this.text4 = option4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemCourseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCourseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Uses View.findViewById rather than ViewBindings.findChildViewById, so a matching id on the
     * root view itself would also count.
     */
    public static ItemCourseBinding bind(View rootView) {
        int id = R.id.item_course_card;
        MaterialCardView card = rootView.findViewById(id);
        if (card != null) {
            id = R.id.item_course_title;
            TextView title = rootView.findViewById(id);
            if (title != null) {
                id = R.id.item_course_options;
                LinearLayout container = rootView.findViewById(id);
                if (container != null) {
                    // All four options are fetched before any null check, so id ends at option4
                    // whatever was found, and the id to report has to be worked out again
                    // afterwards.
                    id = R.id.item_course_option1;
                    MaterialTextView option1 = rootView.findViewById(id);
                    id = R.id.item_course_option2;
                    MaterialTextView option2 = rootView.findViewById(id);
                    id = R.id.item_course_option3;
                    MaterialTextView option3 = rootView.findViewById(id);
                    id = R.id.item_course_option4;
                    MaterialTextView option4 = rootView.findViewById(id);
                    if (option1 != null && option2 != null && option3 != null && option4 != null) {
                        return new ItemCourseBinding((ConstraintLayout) rootView, card, title, container,
                                option1, option2, option3, option4);
                    }
                    // Picks the first missing option in order. For example, if option1 is present
                    // but option2 and option4 are null, option2 is reported. If options 1 to 3
                    // exist, the failed check means option4 was null.
                    id = option1 == null ? R.id.item_course_option1 : option2 == null ? R.id.item_course_option2
                            : option3 == null ? R.id.item_course_option3 : R.id.item_course_option4;
                }
            }
        }
        // Reached when the card, title or container is missing (id is still that view's id) or
        // when an option is missing (id was reset just above).
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
