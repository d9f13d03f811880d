/*
 * Click handler on a PaymentFragment that dismisses the payment prompt with DeferredAction(24) for
 * every kind, then schedules a follow-up 300 ms later depending on kind.
 */
package app.payment;

import app.ui.DeferredAction;

import android.os.Handler;
import android.view.View;

import app.lessons.SwitchRunnable;
import app.util.ViewUtils;

public final class SelectionClearListener implements View.OnClickListener {
    public final int kind;
    public final PaymentFragment owner;

    public SelectionClearListener(PaymentFragment paymentFragment, int kind) {
        this.kind = kind;
        this.owner = paymentFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PaymentFragment paymentFragment = this.owner;
                ViewUtils.dismissPaymentPrompt(paymentFragment.container, new DeferredAction(24));
                // Kind 0 runs SwitchRunnable code 16 on the fragment's handler, with this listener
                // as its target.
                paymentFragment.handler.postDelayed(new SwitchRunnable((Object) this, 16), 300);
                return;
            case 1:
                ViewUtils.dismissPaymentPrompt(this.owner.container, new DeferredAction(24));
                // Kind 1 posts DeferredAction(22) on a new Handler bound to the clicking thread's
                // looper, separate from the fragment's handler.
                new Handler().postDelayed(new DeferredAction(22), 300);
                return;
            // Any other kind only dismisses the prompt and schedules nothing after it.
            default:
                ViewUtils.dismissPaymentPrompt(this.owner.container, new DeferredAction(24));
                return;
        }
    }
}
