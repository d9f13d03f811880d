/*
 * Reacts to the start and end of the animator built in AlbumCountCallback. At the start it makes
 * the progress bar and info text visible, while their alpha is still rising from 0. It then starts
 * the album load in the background. At the end it removes the "albums not loaded" text.
 */
package com.myApp.mazala.kuakiroho;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.task.ActionTask;

public final class ProgressAnimatorListener extends AnimatorListenerAdapter {
    public final AlbumCountCallback owner;
    public final TextView statusText;
    public final ProgressBar progressBar;
    public final TextView alphaText;

    public ProgressAnimatorListener(AlbumCountCallback owner, TextView statusText, ProgressBar progressBar, TextView alphaText) {
        this.owner = owner;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.alphaText = alphaText;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // statusText is the text ProgressAnimatorUpdater has faded to 0; GONE also frees its
        // layout space.
        statusText.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        progressBar.setVisibility(View.VISIBLE);
        alphaText.setVisibility(View.VISIBLE);

        // Start background thread to load albums
        androidx.appcompat.app.AppCompatActivity activity = owner.host.getHostActivity();
        int albumCount = LauncherActivity.albumCount;
        // A new single-thread executor is used per animation; shutdown() stops it taking further
        // tasks but does not cancel the one just queued.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        Log.e(LauncherActivity.TAG, "loadAlbums: loading Albums ....");
        // Uses the same ActionTask arguments as PermissionRetryClickListener.
        executor.execute(new ActionTask(5, activity, handler, false));
        executor.shutdown();
    }
}
