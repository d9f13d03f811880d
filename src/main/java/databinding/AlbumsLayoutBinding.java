/*
 * Holds the albums screen's root ConstraintLayout, its GridRecyclerView of albums and the button
 * for allowing access. Views come in through the public constructor only; none is looked up or
 * checked here.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.myApp.mazala.kuakiroho.GridRecyclerView;

/**
 * Binding for layout albums_layout.
 */
public final class AlbumsLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final GridRecyclerView albumsRecycler;
    public final MaterialButton allowAccessButton;

    public AlbumsLayoutBinding(ConstraintLayout root, GridRecyclerView albumsRecycler, MaterialButton allowAccessButton) {
        this.root = root;
        this.albumsRecycler = albumsRecycler;
        this.allowAccessButton = allowAccessButton;
    }

    /**
     * Declared as View, so callers get the ConstraintLayout without its type.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
