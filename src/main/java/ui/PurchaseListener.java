package ui;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * The Play Billing client's listener (App.getBillingClient): purchase updates and the state of the
 * connection to the store.
 */
public final class PurchaseListener implements PurchasesUpdatedListener, BillingClientStateListener {
    public final Context context;

    public PurchaseListener(Context context, byte unused) {
        this.context = context;
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult result, List<Purchase> purchases) {
        Log.e("googlePay", "onPurchasesUpdated: responseCode == " + result.getResponseCode()
                + ", purchases == " + (purchases == null ? 0 : purchases.size()));
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult result) {
        Log.e("googlePay", "onBillingSetupFinished: responseCode == " + result.getResponseCode());
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.e("googlePay", "onBillingServiceDisconnected");
    }
}
