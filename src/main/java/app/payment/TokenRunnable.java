package app.payment;

import android.util.Log;

import app.lessons.SwitchRunnable;
import app.util.ViewUtils;

/**
 * Kind 0 shows the row for index. Other kinds dismiss the container and run SwitchRunnable case 20
 * 300 ms later.
 */
public final class TokenRunnable implements Runnable {
    public final int kind;
    public final VerificationActivity owner;
    public final int index;

    public TokenRunnable(VerificationActivity verificationActivity, int index, int kind) {
        this.kind = kind;
        this.owner = verificationActivity;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VerificationActivity verificationActivity = this.owner;
                ViewUtils.showOverlay(verificationActivity.createRoboRow(this.index), verificationActivity.container, new ActionCallback(2));
                return;
            default:
                VerificationActivity verificationActivity2 = this.owner;
                ViewUtils.dismissPaymentPrompt(verificationActivity2.container, new ActionCallback(1));
                Log.e("TokenHandler", "run: dismissPromptDialog for verification");
                // The 300 ms delay matches the other dismiss-then-switch steps, so the switch
                // starts after the dismissal begins.
                verificationActivity2.handler.postDelayed(new SwitchRunnable((Object) this, 20), 300);
                return;
        }
    }
}
