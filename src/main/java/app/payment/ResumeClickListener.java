/*
 * Click handler that dismisses a TokenFragment's payment prompt and then, after 300 ms on the
 * fragment's own handler, runs a SwitchRunnable whose code depends on this listener's kind.
 */
package app.payment;

import android.view.View;

import app.lessons.SwitchRunnable;
import app.util.ViewUtils;

public final class ResumeClickListener implements View.OnClickListener {
    public final int kind;
    public final TokenFragment owner;
    public final int index;

    public ResumeClickListener(TokenFragment tokenFragment, int index, int kind) {
        this.kind = kind;
        this.owner = tokenFragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TokenFragment tokenFragment = this.owner;
                ViewUtils.dismissPaymentPrompt(tokenFragment.container, new ActionRunnable(1));
                // Kind 0 posts switch code 17 and any other kind posts code 19. In both cases the
                // listener itself is passed as the runnable's target.
                tokenFragment.handler.postDelayed(new SwitchRunnable((Object) this, 17), 300);
                return;
            default:
                TokenFragment tokenFragment2 = this.owner;
                ViewUtils.dismissPaymentPrompt(tokenFragment2.container, new ActionRunnable(1));
                tokenFragment2.handler.postDelayed(new SwitchRunnable((Object) this, 19), 300);
                return;
        }
    }
}
