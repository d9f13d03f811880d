/*
 * Deferred TokenFragment action chosen by kind. Kind 0 shows an overlay built by createRoboRow for
 * the stored index. Any other kind dismisses the payment prompt and, 300 ms later on the
 * fragment's handler, runs SwitchRunnable code 20 with this runnable as its target.
 */
package app.payment;

import android.util.Log;

import app.lessons.SwitchRunnable;
import app.util.ViewUtils;

public final class TokenRunnable implements Runnable {
    public final int kind;
    public final TokenFragment owner;
    public final int index;

    public TokenRunnable(TokenFragment tokenFragment, int index, int kind) {
        this.kind = kind;
        this.owner = tokenFragment;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TokenFragment tokenFragment = this.owner;
                ViewUtils.showOverlay(tokenFragment.createRoboRow(this.index), tokenFragment.container, new ActionRunnable(2));
                return;
            default:
                TokenFragment tokenFragment2 = this.owner;
                ViewUtils.dismissPaymentPrompt(tokenFragment2.container, new ActionRunnable(1));
                Log.e("TokenHandler", "run: dismissPromptDialog for verification");
                // The follow-up is queued on the fragment's own handler rather than run inline, so
                // it runs after the dismissal call has returned.
                tokenFragment2.handler.postDelayed(new SwitchRunnable((Object) this, 20), 300);
                return;
        }
    }
}
