package app.core;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.firebase.auth.FirebaseUser;
import com.myApp.mazala.kuakiroho.App;

import app.payment.PurchaseFragment;
import app.billing.PurchaseTask;

/**
 * Kind 10 (PurchaseFragment.checkPendingPurchase, posted 1.5 s after the loading card): asks Play for
 * the one-time purchases it holds; PurchaseTask mode 2 records each for the signed-in user and tells the
 * purchase screen what it found (or the store's failure).
 */
public final class DelayedAction implements Runnable {
    public final PurchaseFragment fragment;
    public final FirebaseUser user;
    public final AppCompatActivity activity;
    public final int kind;

    public DelayedAction(PurchaseFragment fragment, FirebaseUser user, AppCompatActivity activity, int kind) {
        this.fragment = fragment;
        this.user = user;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        App.getBillingClient(activity).queryPurchasesAsync(params, (result, purchases) ->
                fragment.handler.post(new PurchaseTask(fragment, result, user, purchases, activity)));
    }
}
