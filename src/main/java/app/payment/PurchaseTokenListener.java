/*
 * Task success listener that acknowledges the stored purchase by its token through
 * PurchaseFragment.acknowledgePurchase. It passes the stored context and order tag, puts attempts
 * in the request-code position, and starts the retry count at 0.
 */
package app.payment;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnSuccessListener;

public final class PurchaseTokenListener implements OnSuccessListener {
    public final Context context;
    public final int attempts;
    public final String orderTag;
    public final Purchase purchase;

    public PurchaseTokenListener(Purchase purchase, Context context, String orderTag, int attempts) {
        this.purchase = purchase;
        this.context = context;
        this.orderTag = orderTag;
        this.attempts = attempts;
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        PurchaseFragment.acknowledgePurchase(this.purchase.getPurchaseToken(), this.context, this.orderTag, this.attempts, 0);
    }
}
