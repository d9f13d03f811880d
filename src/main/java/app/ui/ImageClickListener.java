package app.ui;

import android.view.View;

/**
 * Click listener MainFragment puts on its header image (kind 0). No caller or branch in the tree
 * tells what the click does, so it only takes the click.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final int kind;

    public ImageClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
    }
}
