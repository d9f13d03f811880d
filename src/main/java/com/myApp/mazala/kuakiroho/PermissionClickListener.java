/*
 * Handles a tap on the storage permission card. A "isPermissionAskedBefore" flag in the settings
 * preferences separates the very first tap from later ones. The first tap launches the system
 * request and sets the flag. A later tap launches the request again when any storage permission
 * reports a rationale. Otherwise it plays a slide-out then scale-in animation that swaps the hint
 * for a settings prompt, built from CardSlideUpdater, CardScaleUpdater and CardAnimatorListener.
 */
package com.myApp.mazala.kuakiroho;

import app.ui.AlarmFragment;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ViewUtils;

public final class PermissionClickListener implements View.OnClickListener {
    public final com.myApp.mazala.kuakiroho.LauncherActivity.AboutFragment host;
    /**
     * The card's root view; the animated views are looked up inside it, not in the activity.
     */
    public final View cardView;
    public final TextView hintText;

    public PermissionClickListener(com.myApp.mazala.kuakiroho.LauncherActivity.AboutFragment host, View cardView, TextView hintText) {
        this.host = host;
        this.cardView = cardView;
        this.hintText = hintText;
    }

    @Override
    public final void onClick(View v) {
        ViewUtils.performClickFeedback(v);
        // The default of false makes a fresh install, or cleared data, take the first-request
        // branch.
        SharedPreferences prefs = AlarmFragment.getSettingsPrefs(host.getHostActivity());
        // Permission was requested before?
        boolean isAskedBefore = prefs.getBoolean("isPermissionAskedBefore", false);

        // Does the fragment's h0 check flag any storage permission?
        boolean isAllGranted = false;
        // isAllGranted becomes true as soon as any single permission returns true from
        // shouldShowRequestPermissionRationale; it does not test whether permissions are granted.
        for (String perm : LauncherActivity.getStoragePermissions()) {
            if (host.shouldShowRequestPermissionRationale(perm)) {
                isAllGranted = true;
                break;
            }
        }

        // The flag is written straight after launching, whatever the user answers in the dialog,
        // so every later tap goes to the else branch.
        if (!isAskedBefore) {
            // First-time request → open system Permission dialog
            host.getPermissionLauncher().launch(LauncherActivity.getStoragePermissions());

            // Save flag so we know permission was asked once
            AlarmFragment.getSettingsPrefs(host.getHostActivity())
                    .edit()
                    .putBoolean("isPermissionAskedBefore", true)
                    .apply();

        } else {
            // Permission has been asked before

            if (isAllGranted) {
                // A permission is flagged → request again
                host.getPermissionLauncher().launch(LauncherActivity.getStoragePermissions());

            } else {
                // Otherwise animate the card over to the settings prompt
                float distance = ViewUtils.getDensity(host.getHostActivity()) * 100;

                // If any of these ids is missing from cardView, the lookup gives null and the
                // updaters fail on their first frame.
                ConstraintLayout cardBackground = cardView.findViewById(R.id.btn_permission_wrapper);
                TextView cardBtn = cardView.findViewById(R.id.permission_btn);
                TextView titleText = cardView.findViewById(R.id.go_to_settings1);

                ValueAnimator slideUp = ValueAnimator.ofFloat(0f, 1f);
                slideUp.addUpdateListener(new CardSlideUpdater(this, distance, titleText));

                ValueAnimator fadeIn = ValueAnimator.ofFloat(0f, 1f);
                fadeIn.addUpdateListener(new CardScaleUpdater(cardBackground, cardBtn));

                // setDuration and setInterpolator on an AnimatorSet apply to each child, so the
                // two phases each last 300 ms, about 600 ms in total.
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.addListener(new CardAnimatorListener(this, titleText, cardBackground, cardBtn));

                // The slide-out finishes before the card starts scaling in, and the set listener
                // fires once for the whole sequence.
                animatorSet.playSequentially(slideUp, fadeIn);
                animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                animatorSet.setDuration(300);
                animatorSet.start();

            }
        }
    }
}
