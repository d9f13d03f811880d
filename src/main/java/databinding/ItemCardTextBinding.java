/*
 * Binds a card and its text. inflate builds the layout with no parent, and bind checks both views,
 * throwing with the missing view's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout item_card_text: a text card (lesson body, Bible text) in a constraint layout.
 */
public final class ItemCardTextBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final CardView card;
    public final TextView cardText;

    private ItemCardTextBinding(ConstraintLayout root, CardView card, TextView cardText) {
        this.root = root;
        this.card = card;
        this.cardText = cardText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With a null parent, the root's layout attributes have no parent to be applied against, and
     * the view is returned unattached.
     */
    public static ItemCardTextBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_card_text, null, false));
    }

    public static ItemCardTextBinding bind(View rootView) {
        // Both lookups run before the check, and findViewById can also match the root itself.
        CardView card = rootView.findViewById(R.id.card_text_card);
        TextView cardText = rootView.findViewById(R.id.card_text);
        if (card == null || cardText == null) {
            // When both views are absent, the card's id is reported, because the card is tested
            // first.
            int missingId = card == null ? R.id.card_text_card : R.id.card_text;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
        }
        return new ItemCardTextBinding((ConstraintLayout) rootView, card, cardText);
    }
}
