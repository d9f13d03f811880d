// Stand-in: Play Billing (BillingClientImpl) internal that app.ui.SwitchRunnable (kinds 8-10) calls; the app creates none of these; members are the called ones only.
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import fragments.FragmentHolder;
import orders.OrderInfo;

/** Billing answers unpaid: product queries come back empty and consumes report an error. */
public class BillingHandler {
    public void queryProductDetails(FragmentHolder params, ProductDetailsListener listener) {
        listener.onProductDetailsResponse(BillingResult.newBuilder().setResponseCode(3).build(), java.util.Collections.emptyList());
    }

    public void consume(OrderInfo order, ConsumeResponseListener handler) {
        handler.onConsumeResponse(BillingResult.newBuilder().setResponseCode(6).build(), order.purchaseToken);
    }
}
