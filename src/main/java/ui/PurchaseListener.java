package ui;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.List;

import app.lesson.LessonUtils;
import app.payment.PurchaseFragment;
import app.ui.SwitchRunnable;

/**
 * The Play Billing client's listener (App.getBillingClient): purchase updates and the state of the
 * connection to the store. A purchased item is recorded for the signed-in user (PurchaseFragment.recordPurchase,
 * which acknowledges it once the user's document is written); a pending one sets "pendingPurchases"; any other
 * answer of the store is shown on the purchase screen.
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
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.USER_CANCELED) {
                showStoreAnswer(result);
            }
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                LessonUtils.lessonPrefs(context).edit().putBoolean("pendingPurchases", true).apply();
            }
        }
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            // The purchased ones are recorded as the re-check on resume records them (PurchaseQueryListener); the
            // context is the activity that first asked App for the billing client.
            new SwitchRunnable(context, purchases, user, 1).run();
        }
    }

    /** The store's answer other than a purchase (not connected, unavailable, ...) as the purchase screen's message. */
    public static void showStoreAnswer(BillingResult result) {
        Log.e("googlePay", "store answer: responseCode == " + result.getResponseCode() + " " + result.getDebugMessage());
        if (PurchaseFragment.viewModel != null) {
            PurchaseFragment.viewModel.getLoadingLive().postValue("Huduma ya malipo ya Google Play haipatikani kwa sasa, "
                    + "kwa hiyo malipo hayajafanyika. Hakikisha Google Play ipo na imeunganishwa, kisha ujaribu tena.");
        }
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
