// Stand-in: Play Billing (BillingClientImpl) internal that app.ui.SwitchRunnable (kinds 8-10) calls; the app creates none of these; members are the called ones only.
package billing;

import com.android.billingclient.api.BillingResult;

public final class BillingConstants {
    public static final BillingResult TIMEOUT_RESULT = BillingResult.newBuilder().setResponseCode(-3).setDebugMessage("Timeout communicating with service.").build();

    private BillingConstants() {
    }
}
