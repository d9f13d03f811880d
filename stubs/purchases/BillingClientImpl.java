// Stand-in: Play Billing (BillingClientImpl) internal that ActionTask (kinds 19-22) calls; the app creates none of these; members are the called ones only.
package purchases;

import android.util.Log;

import com.android.billingclient.api.BillingResult;

public class BillingClientImpl {
    public final BroadcastManager broadcastManager = new BroadcastManager();

    public static final class BroadcastManager {
        public Object listener;
    }

    public void logResult(int reason, int operation, BillingResult result) {
        Log.d("BillingClient", "result " + reason + "/" + operation + ": " + result.getResponseCode());
    }
}
