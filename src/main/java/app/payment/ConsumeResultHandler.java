/*
 * Handles the billing client's answer to a consume request. Response code zero stores the purchase
 * id for the order tag and request code, marks the lesson as purchased, and clears the
 * pending-purchase and next-quarter flags in lesson preferences. Any other code goes back to
 * PurchaseFragment.acknowledgePurchase, unless this instance's retry count is 3; in that case the
 * response code and debug message are only logged.
 */
package app.payment;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import app.lesson.LessonUtils;

public final class ConsumeResultHandler implements ConsumeResponseListener {
    public final Context context;
    public final String orderTag;
    public final int requestCode;
    /**
     * Compared with 3 when the consume fails, and passed unchanged to acknowledgePurchase as its
     * last argument.
     */
    public final int retryCount;

    public ConsumeResultHandler(int retryCount, Context context, String orderTag, int requestCode) {
        this.retryCount = retryCount;
        this.context = context;
        this.orderTag = orderTag;
        this.requestCode = requestCode;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        int responseCode = billingResult.getResponseCode();
        Context context = this.context;
        String orderTag = this.orderTag;
        int requestCode = this.requestCode;
        // Zero is the billing library's OK response code.
        if (responseCode != 0) {
            int retries = this.retryCount;
            // give up after the third attempt
            if (retries != 3) {
                Log.e("googlePay", "onConsumeResponse: consume retrial count == " + retries);
                PurchaseFragment.acknowledgePurchase(purchaseToken, context, orderTag, requestCode, retries);
            } else {
                Log.e("tag", "onPurchaseHistoryResponse: getResponseCode == " + billingResult.getResponseCode());
                Log.e("tag", "onPurchaseHistoryResponse: getDebugMessage == " + billingResult.getDebugMessage());
            }
        } else {
            // The purchase id is saved before the purchased flag is set. Each preference flag is
            // cleared through its own asynchronous apply call.
            LessonUtils.savePurchaseId(requestCode, context, orderTag);
            LessonUtils.setPurchased(context, true);
            LessonUtils.lessonPrefs(context).edit().putBoolean("pendingPurchases", false).apply();
            LessonUtils.lessonPrefs(context).edit().putBoolean("startWithNextQuarter", false).apply();
        }
    }

    /** SwitchRunnable (kind 8) hands a consume that timed out here, as the billing client would. */
    public final void handleConsumeResult(BillingResult billingResult, String purchaseToken) {
        onConsumeResponse(billingResult, purchaseToken);
    }
}
