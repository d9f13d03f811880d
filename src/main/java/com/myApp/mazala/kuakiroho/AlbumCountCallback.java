/*
 * Handles the answer to the storage permission request made from the AboutFragment host. The
 * decision re-checks permission through LauncherActivity rather than reading the returned map.
 * When permission is held, a 350 ms decelerating animation runs from 0 to 1.
 * ProgressAnimatorUpdater drives each frame of it, and ProgressAnimatorListener reacts to its
 * start and end. When permission is missing, a short Snackbar is shown instead.
 */
package com.myApp.mazala.kuakiroho;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Map;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.snackbar.Snackbar;

import app.util.ViewUtils;

/**
 * Result callback for the storage permission request.
 * If permission is granted, animates the progress UI and starts loading albums;
 * otherwise shows a message.
 */
public final class AlbumCountCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final com.myApp.mazala.kuakiroho.LauncherActivity.AboutFragment host;

    public AlbumCountCallback(com.myApp.mazala.kuakiroho.LauncherActivity.AboutFragment host) {
        this.host = host;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> editable) {
        Map map = (Map) editable;
        // The live permission state decides the branch, so a permission that is already held still
        // counts even if the result map says otherwise.
        if (LauncherActivity.hasStoragePermission(host.getHostActivity())) {
            ProgressBar progressBar = (ProgressBar) host.getHostActivity().findViewById(R.id.approval_progress);
            TextView slideText = (TextView) host.getHostActivity().findViewById(R.id.albums_non_loaded);
            TextView alphaText = (TextView) host.getHostActivity().findViewById(R.id.info_text);

            // Converts 40 dp to pixels for the slide-out of the "albums not loaded" text; at
            // density 2.0 this gives 80 px.
            float slideDistance = ViewUtils.getDensity(host.getHostActivity()) * 40;

            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(new ProgressAnimatorUpdater(progressBar, alphaText, slideText, slideDistance));
            animator.setInterpolator(new DecelerateInterpolator());

            // Start loading albums only when the animation starts
            animator.addListener(new ProgressAnimatorListener(this, slideText, progressBar, alphaText));
            animator.setDuration(350);
            animator.start();


        } else {
            // The view found under this id must be a ConstraintLayout or the cast throws; -1 is
            // Snackbar.LENGTH_SHORT.
            Snackbar.make(
                    (ConstraintLayout) host.getHostActivity().findViewById(R.id.coordinator_layout),
                    "Idhini haikutolewa",
                    -1
            ).show();
        }
    }
}
