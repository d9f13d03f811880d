// Stand-in: Play Billing (BillingClientImpl) internal that ActionTask (kinds 19-22) calls; the app creates none of these; members are the called ones only.
package app.ui;

import com.android.billingclient.api.PurchasesUpdatedListener;

public interface PurchaseUpdateListener extends PurchasesUpdatedListener {
}
