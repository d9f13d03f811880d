package app.ui;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.myApp.mazala.kuakiroho.App;
import com.myApp.mazala.kuakiroho.LauncherActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Billing callback that stores the returned product details under index in the App-level list.
 */
public final class ProductDetailsCallback implements ProductDetailsResponseListener {

    public final int index;

    public ProductDetailsCallback(int i) {
        this.index = i;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {

        ArrayList codeList = App.codeList2340;

        Log.e("TAG", "onProductDetailsResponse: billing response == " + billingResult.getResponseCode());
        // Only a response code of 0 stores the list. Any other code is logged and the results are
        // dropped, and the store's answer is shown on the purchase screen.
        if (billingResult.getResponseCode() == 0) {
            App.addToCodeList(this.index, new ArrayList(productDetailsList));
            Log.e(LauncherActivity.TAG, "onProductDetailsResponse: productDetails size == " + productDetailsList.size());
        } else {
            ui.PurchaseListener.showStoreAnswer(billingResult);
        }
    }
}
