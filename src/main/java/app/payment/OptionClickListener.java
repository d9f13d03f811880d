/*
 * Click handler for a TokenFragment option. It dismisses the payment prompt and, 450 ms later,
 * posts a DelayedActionRunnable that carries the same row and column.
 */
package app.payment;

import android.os.Handler;
import android.view.View;

import app.util.ViewUtils;

public final class OptionClickListener implements View.OnClickListener {
    public final int kind;
    public final TokenFragment owner;
    public final int row;
    public final int column;

    public OptionClickListener(TokenFragment tokenFragment, int row, int column, int kind) {
        this.kind = kind;
        this.owner = tokenFragment;
        this.row = row;
        this.column = column;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TokenFragment tokenFragment = this.owner;
                ViewUtils.dismissPaymentPrompt(tokenFragment.container, new ActionRunnable(1));
                // Kind 0 maps to delayed kind 0, which clears the view model's failed flag; the
                // default branch maps to kind 1, which sets it. Both use a new Handler instead of
                // the fragment's handler.
                new Handler().postDelayed(new DelayedActionRunnable((Object) tokenFragment, this.row, this.column, 0), 450);
                return;
            default:
                TokenFragment tokenFragment2 = this.owner;
                ViewUtils.dismissPaymentPrompt(tokenFragment2.container, new ActionRunnable(1));
                new Handler().postDelayed(new DelayedActionRunnable((Object) tokenFragment2, this.row, this.column, 1), 450);
                return;
        }
    }
}
