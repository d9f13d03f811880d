/*
 * Application class holding process-wide state. A BillingClient is created lazily and shared
 * through getBillingClient, and addToCodeList appends to seven static string lists keyed by
 * numeric codes. onCreate applies the night mode saved in the "Settings" preferences before any
 * activity starts.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;

import java.util.ArrayList;

public class App extends Application {
    /**
     * Built on the first getBillingClient call and reused afterwards, so every caller shares the
     * listener made from the first caller's context.
     */
    public static BillingClient billingClient;
    public static final ArrayList<String> codeList2340 = new ArrayList<>();
    public static final ArrayList<String> codeList2420 = new ArrayList<>();
    public static final ArrayList<String> codeList3560 = new ArrayList<>();
    public static final ArrayList<String> codeList3120 = new ArrayList<>();
    public static final ArrayList<String> codeList2910 = new ArrayList<>();
    public static final ArrayList<String> codeList2780 = new ArrayList<>();
    public static final ArrayList<String> codeList2560 = new ArrayList<>();
    // singleton method impl

    public static BillingClient getBillingClient(Context context){

        // A null context throws before any client is built, so billingClient stays null and a
        // later call can try again.
        if(billingClient == null){
            // pass the listener or the callbacks here
            ui.PurchaseListener whenPurchasesUpdated = new ui.PurchaseListener(context, (byte) 0);
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            billingClient = BillingClient.newBuilder(context)
                    .setListener(whenPurchasesUpdated)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build();
            // The same listener object receives both purchase updates and connection callbacks.
            // startConnection is asynchronous, so the returned client may not be connected yet.
            billingClient.startConnection(whenPurchasesUpdated);

        }
        return billingClient;
    }





    /**
     * Appends rather than replaces, so a second call with the same code duplicates entries. Codes
     * without a matching case are ignored, and each code goes to the list with that number in its
     * name.
     */
    public static void addToCodeList(int code, ArrayList<String> listOfStrings){


        switch(code){
            case 2340:
                codeList2340.addAll(listOfStrings);
                break;
            case 3560:
                codeList3560.addAll(listOfStrings);
                break;
            case 3120:
                codeList3120.addAll(listOfStrings);
                break;
            case 2910:
                codeList2910.addAll(listOfStrings);
                break;
            case 2780:
                codeList2780.addAll(listOfStrings);
                break;
            case 2560:
                codeList2560.addAll(listOfStrings);
                break;
            case 2420:
                codeList2420.addAll(listOfStrings);
                break;
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // A missing preference counts as "darkModeOff", and values are compared ignoring case. Any
        // unrecognized value leaves AppCompat's default night mode unchanged; 2, 1 and -1 are the
        // yes, no and follow-system modes.
        String id = sharedPreferences.getString("uiMode", "darkModeOff");
        if (id.equalsIgnoreCase("darkModeOn")) {
            AppCompatDelegate.setDefaultNightMode(2);
        } else if (id.equalsIgnoreCase("darkModeOff")) {
            AppCompatDelegate.setDefaultNightMode(1);
        } else if (id.equalsIgnoreCase("darkModeSystem")) {
            AppCompatDelegate.setDefaultNightMode(-1);
        }
    }

}
