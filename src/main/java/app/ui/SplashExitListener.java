/*
 * Fades out the system splash screen when it exits, by animating the splash view's alpha from 1 to
 * 0 and handing the end of the animation to AnimatorEvents.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.window.SplashScreen;
import android.window.SplashScreenView;

import androidx.annotation.NonNull;

import anim.AnimatorEvents;
import com.myApp.mazala.kuakiroho.LauncherActivity;

public final class SplashExitListener implements SplashScreen.OnExitAnimationListener {
    public final LauncherActivity activity;

    public SplashExitListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSplashScreenExit(@NonNull SplashScreenView view) {
        ObjectAnimator fadeoutAnimation = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
        fadeoutAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // The fade waits 1000 ms and then runs for 500 ms, so the splash is fully transparent 1.5
        // s after this callback.
        fadeoutAnimation.setStartDelay(1000);
        fadeoutAnimation.setDuration(500);
        // AnimatorEvents in mode 4 gets this listener and the splash view; nothing in this method
        // removes the splash view itself.
        fadeoutAnimation.addListener(new AnimatorEvents(4, this, view, false));
        fadeoutAnimation.start();
    }
}
