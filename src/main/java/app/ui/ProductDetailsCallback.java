package app.ui;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import navigation.FragmentTransactions;
import com.myApp.mazala.kuakiroho.App;
import com.myApp.mazala.kuakiroho.LauncherActivity;

import java.util.ArrayList;

/**
 * Billing callback that stores the returned product details under index in the App-level list.
 */
public final class ProductDetailsCallback implements ProductDetailsResponseListener {

    public final int index;

    public ProductDetailsCallback(int i) {
        this.index = i;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, ArrayList productDetailsList) {

        ArrayList codeList = App.codeList2340;

        FragmentTransactions.appendAndLog(new StringBuilder("onProductDetailsResponse: billing response == "), billingResult.responseCode, "TAG");
        // Only a response code of 0 stores the list. Any other code is logged and the results are
        // dropped.
        if (billingResult.responseCode == 0) {
            App.addToCodeList(this.index, productDetailsList);
            Log.e(LauncherActivity.TAG, "onProductDetailsResponse: productDetails size == " + productDetailsList.size());
        }
    }
}
