package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.window.SplashScreenView;

import app.payment.CategoryPickerFragment;
import app.payment.PaymentOptionsFragment;

import app.ui.SplashExitListener;

import com.myApp.mazala.kuakiroho.LauncherActivity;

/**
 * Animator listener whose work depends on kind. Kind 4 ends the system splash screen's fade-out:
 * the splash view is removed and the launcher goes on as after its own splash. Kinds 6 and 7 end an
 * overlay's fade-out on the payment pickers (CategoryPickerFragment, PaymentOptionsFragment): the
 * overlay leaves the container and back handling is switched off again.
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
            case 6:
                CategoryPickerFragment picker = (CategoryPickerFragment) owner;
                picker.container.removeView((View) target);
                picker.backCallback.setEnabled(false);
                break;
            case 7:
                PaymentOptionsFragment options = (PaymentOptionsFragment) owner;
                options.container.removeView((View) target);
                options.backCallback.setEnabled(false);
                break;
            default:
                break;
        }
    }
}
