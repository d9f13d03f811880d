/*
 * Pairs the card root of big_pic_2 with the ShapeableImageView inside it; both come from the
 * public constructor unchecked, and getRoot returns the card.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for layout big_pic_2: a card holding one picture.
 */
public final class BigPic2Binding implements ViewBinding {
    public final MaterialCardView root;
    public final ShapeableImageView image;

    public BigPic2Binding(MaterialCardView root, ShapeableImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
