/*
 * Click handler that waits 300 ms and then has BackPressRunnable press back on the copy dialog's
 * listener activity. The Handler, created with no argument, runs on the looper of the thread that
 * handles the click.
 */
package com.myApp.mazala.kuakiroho;

import android.os.Handler;
import android.view.View;

public final class DelayedBackOnClickListener implements View.OnClickListener {
    public final KeshaActivity.CopyDialogFragment host;

    public DelayedBackOnClickListener(KeshaActivity.CopyDialogFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        (new Handler()).postDelayed(new BackPressRunnable(this), 300L);
    }
}
