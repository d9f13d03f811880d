package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.window.SplashScreenView;

import app.ui.SplashExitListener;

import com.myApp.mazala.kuakiroho.LauncherActivity;

/**
 * Animator listener whose work depends on kind. Kind 4 ends the system splash screen's fade-out:
 * the splash view is removed and the launcher goes on as after its own splash.
 */
public final class AnimatorEvents extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;
    public final Object target;
    public final boolean flag;

    public AnimatorEvents(int kind, Object owner, Object target, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 4:
                ((SplashScreenView) target).remove();
                LauncherActivity.dismissSplashScreen(((SplashExitListener) owner).activity, 0L);
                break;
            default:
                break;
        }
    }
}
