package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import app.payment.PaymentOptionsFragment;

/**
 * End of an overlay's fade-out: the overlay leaves its container. Kind 7 (the payment options
 * prompt) also turns the fragment's back handling off, since no overlay is left to close.
 */
public final class FadeEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;
    public final View view;
    public final boolean flag;

    public FadeEndListener(int kind, Object owner, View view, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
        this.flag = flag;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (kind == 7) {
            ((PaymentOptionsFragment) owner).backCallback.setEnabled(false);
        }
    }
}
