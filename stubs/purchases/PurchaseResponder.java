// Stand-in: Play Billing (BillingClientImpl) internal that ActionTask (kinds 19-22) calls; the app creates none of these; members are the called ones only.
package purchases;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface PurchaseResponder {
    void onResponse(BillingResult result, List purchases);
}
