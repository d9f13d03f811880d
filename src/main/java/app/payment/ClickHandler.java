/*
 * Handles clicks for TokenFragment. Mode 0 dismisses the payment prompt and posts a SwitchRunnable
 * 300 ms later, and mode 1 only dismisses the prompt. Any other mode submits the typed token
 * through owner.execute.
 */
package app.payment;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import app.lessons.SwitchRunnable;
import androidx.appcompat.app.AppCompatActivity;
import app.util.ViewUtils;

public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final TokenFragment owner;

    public ClickHandler(final TokenFragment owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            default: {
                ((EditText) this.owner.binding.tokenInput).clearFocus();
                final TokenFragment owner = this.owner;
                // Removes every space and newline, so input typed as "AB 12\nCD" is stored as
                // "AB12CD"; tabs and other whitespace stay.
                owner.pendingToken = ((EditText) owner.binding.tokenInput).getText().toString().replaceAll(" ", "").replaceAll("\n", "");
                // The view's context must be an AppCompatActivity, otherwise this cast throws.
                this.owner.execute((AppCompatActivity)view.getContext(), this.owner.pendingToken);
                return;
            }
            case 0: {
                ViewUtils.dismissPaymentPrompt(this.owner.container, new ActionRunnable(1));
                // A Handler built with no arguments uses the calling thread's Looper, so this
                // posts back to the thread handling the click.
                new Handler().postDelayed(new SwitchRunnable(this, 21), 300L);
                return;
            }
            case 1: {
                ViewUtils.dismissPaymentPrompt(this.owner.container, new ActionRunnable(1));
                return;
            }
        }
    }
}
