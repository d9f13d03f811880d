/*
 * Robolectric tests of the app's Application class: it applies the night mode stored under
 * "uiMode" in the "Settings" preferences each time onCreate runs, and it hands out one shared
 * billing client which, with no store service to bind, stays disconnected and reports no
 * purchases.
 */
package com.myApp.mazala.kuakiroho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void theApplicationFromTheManifestAppliesTheStoredThemeMode() {
        // Clears AppCompat's static set of earlier tests' activities, which a default night-mode
        // change would otherwise try to recreate.
        AppDriver.forgetEarlierActivities();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // nothing stored: "darkModeOff"
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        App app = (App) RuntimeEnvironment.getApplication();
        // commit() writes at once, so the onCreate call that follows reads the new "uiMode" value.
        app.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putString("uiMode", "darkModeOn").commit();
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        app.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putString("uiMode", "darkModeSystem").commit();
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void oneBillingClientAndNoStoreMeansNothingIsPaid() {
        // Clears the static client so the first call builds one; the second call must return that
        // same instance.
        App.billingClient = null;
        Context context = RuntimeEnvironment.getApplication();
        BillingClient client = App.getBillingClient(context);
        assertSame(client, App.getBillingClient(context));
        // Lets any queued connection work run before the client's state is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(client.isReady());
        assertEquals(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
                client.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS).getResponseCode());
        List<Purchase> owned = new ArrayList<>();
        // Starts at OK, so the later assertion fails unless the callback actually ran and reported
        // a different code.
        int[] code = {BillingClient.BillingResponseCode.OK};
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (result, purchases) -> {
                    code[0] = result.getResponseCode();
                    owned.addAll(purchases);
                });
        // The result arrives through the main looper, so it must run before the assertions.
        ShadowLooper.idleMainLooper();
        assertEquals(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, code[0]);
        assertTrue(owned.isEmpty());
    }
}
