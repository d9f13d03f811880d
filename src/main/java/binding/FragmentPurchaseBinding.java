package binding;

import android.view.View;

/**
 * Views of the cartoon Bible-verse layout, filled in one by one by BibleVerseFragment after it has
 * looked each one up.
 */
public final class FragmentPurchaseBinding {
    public View root;
    public View actionButton;
    public View motionLayout;
    public View headerView;
    public View retryButton;
    public View emptyView;
    public View contentLayout;
    public View progressBar;
    public View recyclerView;
}
