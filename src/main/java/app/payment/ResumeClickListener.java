package app.payment;

import android.view.View;

import app.lessons.SwitchRunnable;
import app.util.ViewUtils;

/**
 * Both kinds dismiss the container and run a SwitchRunnable 300 ms later with this listener. Kind
 * 0 uses case 17 and the other kind uses case 19.
 */
public final class ResumeClickListener implements View.OnClickListener {
    public final int kind;
    public final VerificationActivity owner;
    public final int index;

    public ResumeClickListener(VerificationActivity verificationActivity, int index, int kind) {
        this.kind = kind;
        this.owner = verificationActivity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                VerificationActivity verificationActivity = this.owner;
                ViewUtils.dismissPaymentPrompt(verificationActivity.container, new ActionCallback(1));
                // The delay lets the dismissal start before the switch step replaces the content.
                verificationActivity.handler.postDelayed(new SwitchRunnable((Object) this, 17), 300);
                return;
            default:
                VerificationActivity verificationActivity2 = this.owner;
                ViewUtils.dismissPaymentPrompt(verificationActivity2.container, new ActionCallback(1));
                verificationActivity2.handler.postDelayed(new SwitchRunnable((Object) this, 19), 300);
                return;
        }
    }
}
