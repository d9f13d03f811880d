/*
 * On run, sets shouldRefresh on the given QuoteInstance: kind 0 sets it to true and any other kind
 * sets it to false, so the flag change can be posted as a task.
 */
package app.quotes;

import com.myApp.mazala.kuakiroho.Quotations.QuoteInstance;

public final class FlagSetterRunnable implements Runnable {

    public final QuoteInstance quoteInstance;
    public final int kind;

    public FlagSetterRunnable(QuoteInstance quoteInstance, int i) {
        this.kind = i;
        this.quoteInstance = quoteInstance;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.quoteInstance.shouldRefresh = true;
                return;
            default:
                this.quoteInstance.shouldRefresh = false;
                return;
        }
    }
}
