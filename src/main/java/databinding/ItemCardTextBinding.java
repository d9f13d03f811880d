package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout item_card_text: a text card (lesson body, Bible text) in a constraint layout.
 */
public final class ItemCardTextBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final TextView cardText;

    private ItemCardTextBinding(ConstraintLayout root, TextView cardText) {
        this.root = root;
        this.cardText = cardText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemCardTextBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_card_text, null, false));
    }

    public static ItemCardTextBinding bind(View rootView) {
        TextView cardText = rootView.findViewById(R.id.card_text);
        if (cardText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.card_text));
        }
        return new ItemCardTextBinding((ConstraintLayout) rootView, cardText);
    }
}
