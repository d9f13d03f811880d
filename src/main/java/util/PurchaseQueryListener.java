/*
 * Callback for a Play Billing purchases query. When the store answers OK, the whole purchase list
 * goes to SwitchRunnable together with the activity and user held here. SwitchRunnable is run at
 * once on the callback's thread rather than posted.
 */
package util;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.firebase.auth.FirebaseUser;

import java.util.List;

import app.ui.SwitchRunnable;

/**
 * Receives the Play purchases found when the launcher resumes. Kind 4 records each purchased item
 * for the signed-in user through SwitchRunnable kind 1.
 */
public final class PurchaseQueryListener implements PurchasesResponseListener {
    /**
     * Stored but not checked: onQueryPurchasesResponse acts the same for every kind.
     */
    public final int kind;
    public final FirebaseUser user;
    public final Activity activity;

    public PurchaseQueryListener(int kind, FirebaseUser user, Activity activity) {
        this.kind = kind;
        this.user = user;
        this.activity = activity;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        // Any other response code drops the result with no retry or message. An OK with an empty
        // list still reaches SwitchRunnable.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            new SwitchRunnable(activity, purchases, user, 1).run();
        }
    }
}
