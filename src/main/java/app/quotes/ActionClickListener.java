/*
 * Click handler whose behaviour is chosen by the kind given at construction. Both branches call
 * ViewUtils.dismissPaymentPrompt on the fragment's container, and they differ in the runnable
 * passed and in whether a second runnable follows.
 */
package app.quotes;

import app.lessons.SwitchRunnable;
import app.payment.ActionRunnable;

import app.util.ViewUtils;

import android.os.Handler;
import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final QuotesListFragment fragment;
    public final int kind;

    public ActionClickListener(QuotesListFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 passes a SwitchRunnable with code 24. Every other kind passes ActionRunnable(4)
        // and then posts SwitchRunnable 25 on a new Handler to run 300 ms later.
        switch (this.kind) {
            case 0:
                ViewUtils.dismissPaymentPrompt(this.fragment.container, new SwitchRunnable(this, 24));
                break;
            default:
                ViewUtils.dismissPaymentPrompt(this.fragment.container, new ActionRunnable(4));
                new Handler().postDelayed(new SwitchRunnable(this, 25), 300L);
                break;
        }
    }
}
