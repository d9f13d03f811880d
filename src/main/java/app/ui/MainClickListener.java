package app.ui;

import android.view.View;

/**
 * Click listener for MainFragment's screen buttons (codes 0 to 12). It takes the same
 * (MainFragment, code) pair as MenuClickListener2, the MainFragment handler that no other caller
 * constructs, and hands the click to it.
 */
public final class MainClickListener implements View.OnClickListener {
    public final MainFragment fragment;
    public final int code;

    public MainClickListener(MainFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        new MenuClickListener2(fragment, code).onClick(view);
    }
}
