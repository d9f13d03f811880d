/*
 * Click listener for payment dialog buttons; kind selects the action. Kinds 0 and 5 only dismiss
 * the prompt on the fragment's root view. Kinds 1 to 4 dismiss it and then post a delayed
 * follow-up: DeferredAction 19 or 20, or SwitchRunnable 11 on the fragment's handler, or
 * SwitchRunnable 12 on a new Handler. Any other kind skips the dismissal and only posts
 * SwitchRunnable 13 after 300 ms.
 */
package app.payment;

import app.lessons.SwitchRunnable;
import app.ui.DeferredAction;

import app.util.ViewUtils;

import android.os.Handler;
import android.view.View;

public final class OrderClickListener implements View.OnClickListener {
    public final int kind;
    public final PurchaseFragment fragment;

    public OrderClickListener(PurchaseFragment purchaseFragment, int i) {
        this.kind = i;
        this.fragment = purchaseFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ViewUtils.dismissPaymentPrompt(this.fragment.rootView, new DeferredAction(21));
                return;
            case 1:
                PurchaseFragment purchaseFragment = this.fragment;
                ViewUtils.dismissPaymentPrompt(purchaseFragment.rootView, new DeferredAction(21));
                purchaseFragment.handler.postDelayed(new DeferredAction(19), 300L);
                return;
            case 2:
                PurchaseFragment purchaseFragment2 = this.fragment;
                ViewUtils.dismissPaymentPrompt(purchaseFragment2.rootView, new DeferredAction(21));
                // This is the only 450 ms delay here; every other post waits 300 ms.
                purchaseFragment2.handler.postDelayed(new DeferredAction(20), 450L);
                return;
            case 3:
                PurchaseFragment purchaseFragment3 = this.fragment;
                ViewUtils.dismissPaymentPrompt(purchaseFragment3.rootView, new DeferredAction(21));
                purchaseFragment3.handler.postDelayed(new SwitchRunnable(this, 11), 300L);
                return;
            case 4:
                ViewUtils.dismissPaymentPrompt(this.fragment.rootView, new DeferredAction(21));
                new Handler().postDelayed(new SwitchRunnable(this, 12), 300L);
                return;
            case 5:
                ViewUtils.dismissPaymentPrompt(this.fragment.rootView, new DeferredAction(21));
                return;
            // Kind 6 is the positive button of PaymentStateObserver2's code-3 dialog. It lands
            // here, so this listener leaves that dialog on screen.
            default:
                new Handler().postDelayed(new SwitchRunnable(this, 13), 300L);
                return;
        }
    }
}
