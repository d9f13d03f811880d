package cards;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of a card row built by hand: the ConstraintLayout root with its text and image.
 */
public final class CallbackHolder {
    public final ConstraintLayout root;
    public final TextView text;
    public final ImageView image;

    public CallbackHolder(ConstraintLayout root, TextView text, ImageView image) {
        this.root = root;
        this.text = text;
        this.image = image;
    }
}
