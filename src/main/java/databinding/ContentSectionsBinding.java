package databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/fragment_content_sections, built by hand after each required view was
 * checked: the root with its caption, progress bar, list and header.
 */
public final class ContentSectionsBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final TextView caption;
    public final ProgressBar progress;
    public final RecyclerView recyclerView;
    public final TextView headerText;

    public ContentSectionsBinding(ConstraintLayout root, TextView caption, ProgressBar progress, RecyclerView recyclerView,
            TextView headerText) {
        this.root = root;
        this.caption = caption;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
