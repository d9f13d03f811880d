/*
 * Handles the retry button for loading albums. Taps are ignored while the progress bar is showing.
 * Otherwise storage permission is re-checked. If it is held, the progress bar is shown and an
 * ActionTask runs on a fresh single-thread executor. If it is not, a short Snackbar is anchored on
 * the empty view.
 */
package com.myApp.mazala.kuakiroho;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.task.ActionTask;
import app.util.ViewUtils;

public final class PermissionRetryClickListener implements View.OnClickListener {
    public final com.myApp.mazala.kuakiroho.LauncherActivity.AboutFragment host;
    public final ProgressBar progressBar;
    public final View emptyView;

    public PermissionRetryClickListener(com.myApp.mazala.kuakiroho.LauncherActivity.AboutFragment host, ProgressBar progressBar, View emptyView) {
        this.host = host;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
    }

    @Override
    public final void onClick(View v) {
        ViewUtils.performClickFeedback(v);
        // A visible progress bar is treated as a load already running, so repeated taps do not
        // queue a second task.
        if (progressBar.getVisibility() == View.GONE) {
            if (LauncherActivity.hasStoragePermission(host.getHostActivity())) {
                progressBar.setVisibility(View.VISIBLE);

                // Start background thread to load albums
                androidx.appcompat.app.AppCompatActivity activity = host.getHostActivity();
                // Each accepted tap creates its own executor; shutdown() right after execute()
                // still lets the queued task run, and then the thread ends.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                // Gives the task a handler bound to the main thread's looper.
                Handler handler = new Handler(Looper.getMainLooper());
                Log.e(LauncherActivity.TAG, "loadAlbums: loading Albums ....");
                // Uses the same arguments as ProgressAnimatorListener, so both entry points start
                // the same load.
                executor.execute(new ActionTask(5, activity, handler, false));
                executor.shutdown();
            } else {
                // Permission still not granted
                com.google.android.material.snackbar.Snackbar.make(emptyView,
                        "Idhini bado haijataolewa.",
                        -1).show(); // Show message
            }
        }
    }
}
