package com.myApp.mazala.kuakiroho;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;

import com.android.billingclient.api.*;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The test's stand-in for the Play Store's answer to the app's acknowledgement of a purchase, as a Robolectric
 * shadow of the served Play Billing client's builder (a test names it in its @Config). The client the app builds is
 * the library's own, answering as the library does with no Play Store here, except that the acknowledgement of a
 * purchase that the test handed in by its own call ({@link #owned}) answers OK. It keeps the listener that the app
 * gives the client ({@link #appsListener}), for the test to hand that purchase to. It never makes a purchase.
 */
@Implements(className = "com.android.billingclient.api.BillingClient$Builder", isInAndroidSdk = false)
public class PlayStore {
    /** Purchase tokens that the test handed in; each is acknowledged once. */
    static final Set<String> owned = new HashSet<>();
    /** Purchase tokens acknowledged, in order. */
    static final List<String> acknowledged = new ArrayList<>();
    /** The listener the app gave the last client it built. */
    static PurchasesUpdatedListener appsListener;

    @RealObject
    private Object builder;

    @Implementation
    protected BillingClient.Builder setListener(PurchasesUpdatedListener listener) {
        appsListener = listener;
        return reflector(Library.class, builder).setListener(listener);
    }

    @Implementation
    protected BillingClient build() {
        return new Client(reflector(Library.class, builder).build());
    }

    @ForType(className = "com.android.billingclient.api.BillingClient$Builder")
    interface Library {
        @Direct
        BillingClient.Builder setListener(PurchasesUpdatedListener listener);

        @Direct
        BillingClient build();
    }

    /** The library's client, but for the acknowledgement of a purchase the test handed in. */
    static final class Client extends BillingClient {
        final BillingClient library;

        Client(BillingClient library) {
            this.library = library;
        }

        @Override
        public int getConnectionState() {
            return library.getConnectionState();
        }

        @Override
        public BillingResult isFeatureSupported(String a0) {
            return library.isFeatureSupported(a0);
        }

        @Override
        public BillingResult launchBillingFlow(Activity a0, BillingFlowParams a1) {
            return library.launchBillingFlow(a0, a1);
        }

        @Override
        public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a0, AlternativeBillingOnlyInformationDialogListener a1) {
            return library.showAlternativeBillingOnlyInformationDialog(a0, a1);
        }

        @Override
        public BillingResult showExternalOfferInformationDialog(Activity a0, ExternalOfferInformationDialogListener a1) {
            return library.showExternalOfferInformationDialog(a0, a1);
        }

        @Override
        public BillingResult showInAppMessages(Activity a0, InAppMessageParams a1, InAppMessageResponseListener a2) {
            return library.showInAppMessages(a0, a1, a2);
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams a0, AcknowledgePurchaseResponseListener a1) {
            library.acknowledgePurchase(a0, a1);
        }

        /** The store's answer to the app's acknowledgement (which the app makes as a consume). */
        @Override
        public void consumeAsync(ConsumeParams a0, ConsumeResponseListener a1) {
            if (!owned.remove(a0.getPurchaseToken())) {
                library.consumeAsync(a0, a1);
                return;
            }
            acknowledged.add(a0.getPurchaseToken());
            a1.onConsumeResponse(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                    a0.getPurchaseToken());
        }

        @Override
        public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener a0) {
            library.createAlternativeBillingOnlyReportingDetailsAsync(a0);
        }

        @Override
        public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener a0) {
            library.createExternalOfferReportingDetailsAsync(a0);
        }

        @Override
        public void endConnection() {
            library.endConnection();
        }

        @Override
        public void getBillingConfigAsync(GetBillingConfigParams a0, BillingConfigResponseListener a1) {
            library.getBillingConfigAsync(a0, a1);
        }

        @Override
        public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener a0) {
            library.isAlternativeBillingOnlyAvailableAsync(a0);
        }

        @Override
        public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener a0) {
            library.isExternalOfferAvailableAsync(a0);
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams a0, ProductDetailsResponseListener a1) {
            library.queryProductDetailsAsync(a0, a1);
        }

        @Override
        public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams a0, PurchaseHistoryResponseListener a1) {
            library.queryPurchaseHistoryAsync(a0, a1);
        }

        @Override
        public void queryPurchaseHistoryAsync(String a0, PurchaseHistoryResponseListener a1) {
            library.queryPurchaseHistoryAsync(a0, a1);
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams a0, PurchasesResponseListener a1) {
            library.queryPurchasesAsync(a0, a1);
        }

        @Override
        public void queryPurchasesAsync(String a0, PurchasesResponseListener a1) {
            library.queryPurchasesAsync(a0, a1);
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams a0, SkuDetailsResponseListener a1) {
            library.querySkuDetailsAsync(a0, a1);
        }

        @Override
        public void startConnection(BillingClientStateListener a0) {
            library.startConnection(a0);
        }

        @Override
        public boolean isReady() {
            return library.isReady();
        }
    }
}
