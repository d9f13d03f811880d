// Stand-in: Play Billing (BillingClientImpl) internal that ActionTask (kinds 19-22) calls; the app creates none of these; members are the called ones only.
package purchases;

import com.android.billingclient.api.BillingResult;

public final class BillingConstants {
    public static final BillingResult TIMEOUT = BillingResult.newBuilder().setResponseCode(-3).setDebugMessage("Timeout communicating with service.").build();
}
