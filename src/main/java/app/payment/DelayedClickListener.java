/*
 * Click listener for the two quarter options of the payment prompt. Either kind first dismisses
 * the prompt on the fragment's root view. It then runs a ClickRunnable after 450 ms, with code 15
 * for kind 0 and code 17 for any other kind.
 */
package app.payment;

import app.bible.ClickRunnable;
import app.ui.DeferredAction;

import app.util.ViewUtils;

import android.os.Handler;
import android.view.View;

public final class DelayedClickListener implements View.OnClickListener {
    public final int kind;
    public final PurchaseFragment fragment;

    public DelayedClickListener(PurchaseFragment purchaseFragment, int i) {
        this.kind = i;
        this.fragment = purchaseFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ViewUtils.dismissPaymentPrompt(this.fragment.rootView, new DeferredAction(21));
                // new Handler() binds to the calling thread's looper. onClick runs on the UI
                // thread, so the runnable runs there too.
                new Handler().postDelayed(new ClickRunnable(15), 450L);
                return;
            default:
                ViewUtils.dismissPaymentPrompt(this.fragment.rootView, new DeferredAction(21));
                new Handler().postDelayed(new ClickRunnable(17), 450L);
                return;
        }
    }
}
