/*
 * Listener that acts only when an animation ends, and only for kind 3: it takes the view out of
 * the layout and hands the activity to the launcher's update check.
 */
package splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.myApp.mazala.kuakiroho.LauncherActivity;

/**
 * Kind 3 ends the faded-out splash layout: it is hidden, and the launcher goes on to its update
 * check.
 */
public final class SplashFadeOutListener extends AnimatorListenerAdapter {
    public final int kind;
    public final View view;
    public final AppCompatActivity activity;

    public SplashFadeOutListener(int kind, View view, AppCompatActivity activity) {
        this.kind = kind;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 3:
                // GONE rather than INVISIBLE, so the faded layout is no longer drawn and no longer
                // takes up space.
                view.setVisibility(View.GONE);
                LauncherActivity.checkForAppUpdates(activity);
                break;
            // Other kinds are ignored, so the view stays as the animation left it.
            default:
                break;
        }
    }
}
