package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A two-view binding: the layout root and its list. kind tells which layout it binds (17: the
 * promises list, fragment_promises_list).
 */
public final class ItemGooglePayBinding implements ViewBinding {
    public final int kind;
    @NonNull
    public final View root;
    @NonNull
    public final View recyclerView;

    public ItemGooglePayBinding(int kind, @NonNull View root, @NonNull View recyclerView) {
        this.kind = kind;
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
