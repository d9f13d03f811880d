// Stand-in: Play Billing (BillingClientImpl) internal that app.ui.SwitchRunnable (kinds 8-10) calls; the app creates none of these; members are the called ones only.
package billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;

public class BillingClientImpl {
    public void logResult(int reason, int operation, BillingResult result) {
        Log.d("BillingClient", "result " + reason + "/" + operation + ": " + result.getResponseCode());
    }
}
