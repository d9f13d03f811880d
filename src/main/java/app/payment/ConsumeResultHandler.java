package app.payment;

import android.content.Context;
import android.util.Log;

import logging.LogUtils;
import com.android.billingclient.api.BillingResult;
import helpers.FragmentTransactions;
import app.lesson.LessonUtils;

/**
 * Handles the billing response for one acknowledgement attempt. retryCount is passed back into
 * acknowledgePurchase when the attempt fails.
 */
public final class ConsumeResultHandler {
    public final Context context;
    public final String orderTag;
    public final int requestCode;
    public final int retryCount;

    public ConsumeResultHandler(int retryCount, Context context, String orderTag, int requestCode) {
        this.retryCount = retryCount;
        this.context = context;
        this.orderTag = orderTag;
        this.requestCode = requestCode;
    }

    public final void handleConsumeResult(BillingResult billingResult, String purchaseToken) {
        int responseCode = billingResult.responseCode;
        Context context = this.context;
        String orderTag = this.orderTag;
        int requestCode = this.requestCode;
        // Any non-zero response code counts as a failure.
        if (responseCode != 0) {
            int retries = this.retryCount;
            // give up after the third attempt
            if (retries != 3) {
                LogUtils.logInt(retries, "onConsumeResponse: consume retrial count == ", "googlePay");
                // The count is passed on unchanged, and any value other than exactly 3 retries
                // again.
                PurchaseFragment.acknowledgePurchase(purchaseToken, context, orderTag, requestCode, retries);
            } else {
                Log.e("tag", "onPurchaseHistoryResponse: getResponseCode == " + billingResult.responseCode);
                FragmentTransactions.appendAndLog(new StringBuilder("onPurchaseHistoryResponse: getDebugMessage == "), billingResult.debugMessage, "tag");
            }
        } else {
            // On success the purchase is saved first, then the purchased flag is set and both
            // pending flags are cleared, each through its own apply().
            LessonUtils.savePurchase(requestCode, context, orderTag);
            LessonUtils.setPurchased(context, true);
            LessonUtils.getLessonPrefs(context).edit().putBoolean("pendingPurchases", false).apply();
            LessonUtils.getLessonPrefs(context).edit().putBoolean("startWithNextQuarter", false).apply();
        }
    }
}
