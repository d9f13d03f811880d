/*
 * Inflates item_card_heading_body_image without a parent and resolves its card, heading, body and
 * image in one step. There is no separate bind: inflate looks up the four views in order and
 * either builds the binding or throws, naming the first missing id.
 */
package dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding of layout/item_card_heading_body_image: a card holding a heading, a body text and an
 * image (the extra-notes card).
 */
public final class DialogLayoutBinding {
    /**
     * The class does not implement ViewBinding, so the root is reached only through this field.
     */
    public final ConstraintLayout root;
    public final CardView card;
    public final TextView heading;
    public final TextView body;
    public final ImageView image;

    private DialogLayoutBinding(ConstraintLayout root, CardView card, TextView heading, TextView body, ImageView image) {
        this.root = root;
        this.card = card;
        this.heading = heading;
        this.body = body;
        this.image = image;
    }

    /**
     * With a null parent the root's XML layout params are not applied, and the caller adds root
     * wherever it is needed.
     */
    public static DialogLayoutBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_card_heading_body_image, null, false);
        int id = R.id.card;
        CardView card = view.findViewById(id);
        if (card != null) {
            id = R.id.heading;
            TextView heading = view.findViewById(id);
            if (heading != null) {
                id = R.id.body;
                TextView body = view.findViewById(id);
                if (body != null) {
                    id = R.id.image;
                    ImageView image = view.findViewById(id);
                    if (image != null) {
                        // The root cast assumes the layout's root is a ConstraintLayout.
                        return new DialogLayoutBinding((ConstraintLayout) view, card, heading, body, image);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
