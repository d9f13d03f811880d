/*
 * Inflates the card layout without a parent and finds its card, heading and body by ID. It returns
 * a binding only when all three views exist. The class does not implement ViewBinding, so callers
 * read root directly.
 */
package panels;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding of layout/item_card_heading_body: a card holding a heading and a body text.
 */
public final class ActivityCardBinding {
    public final ConstraintLayout root;
    public final CardView card;
    public final TextView heading;
    public final TextView body;

    private ActivityCardBinding(ConstraintLayout root, CardView card, TextView heading, TextView body) {
        this.root = root;
        this.card = card;
        this.heading = heading;
        this.body = body;
    }

    public static ActivityCardBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_card_heading_body, null, false);
        // id is reassigned before each lookup so that the exception after the nested checks names
        // the view that failed. For example, if the card is found but the heading is not, the
        // message reports R.id.heading.
        int id = R.id.card;
        CardView card = view.findViewById(id);
        if (card != null) {
            id = R.id.heading;
            TextView heading = view.findViewById(id);
            if (heading != null) {
                id = R.id.body;
                TextView body = view.findViewById(id);
                if (body != null) {
                    return new ActivityCardBinding((ConstraintLayout) view, card, heading, body);
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
