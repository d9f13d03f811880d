/*
 * Dismisses a payment prompt and, 300 ms later, runs a SwitchRunnable bound to this listener. Kind
 * 0 treats the host as a PurchaseFragment: it uses the prompt on its rootView and runnable code 9.
 * Any other kind treats the host as a TokenFragment: it uses the prompt on its container and code
 * 18. Each kind posts through the host's own handler.
 */
package app.payment;

import app.lessons.SwitchRunnable;
import app.ui.DeferredAction;

import app.util.ViewUtils;

import androidx.fragment.app.Fragment;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final boolean flag;
    public final Fragment host;

    public DialogClickListener(Fragment baseFragment, boolean flag, int i) {
        this.kind = i;
        this.host = baseFragment;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // This cast, and the TokenFragment cast below, throws ClassCastException if the
                // host does not match the kind given at construction.
                PurchaseFragment purchaseFragment = (PurchaseFragment) this.host;
                ViewUtils.dismissPaymentPrompt(purchaseFragment.rootView, new DeferredAction(21));
                purchaseFragment.handler.postDelayed(new SwitchRunnable(this, 9), 300L);
                return;
            default:
                TokenFragment tokenFragment = (TokenFragment) this.host;
                ViewUtils.dismissPaymentPrompt(tokenFragment.container, new ActionRunnable(1));
                tokenFragment.handler.postDelayed(new SwitchRunnable(this, 18), 300L);
                return;
        }
    }
}
