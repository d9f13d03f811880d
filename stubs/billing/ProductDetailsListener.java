// Stand-in: Play Billing (BillingClientImpl) internal that app.ui.SwitchRunnable (kinds 8-10) calls; the app creates none of these; members are the called ones only.
package billing;

import java.util.List;

import com.android.billingclient.api.BillingResult;

public interface ProductDetailsListener {
    void onProductDetailsResponse(BillingResult result, List productDetails);
}
