package com.myApp.mazala.kuakiroho;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class App extends Application {
    /**
     * Created on the first getBillingClient call and reused afterwards. The context from that
     * first call stays bound to it.
     */
    public static N1.b_2 billingClient;
    public static final ArrayList<String> codeList2340 = new ArrayList<>();
    public static final ArrayList<String> codeList2420 = new ArrayList<>();
    public static final ArrayList<String> codeList3560 = new ArrayList<>();
    public static final ArrayList<String> codeList3120 = new ArrayList<>();
    public static final ArrayList<String> codeList2910 = new ArrayList<>();
    public static final ArrayList<String> codeList2780 = new ArrayList<>();
    public static final ArrayList<String> codeList2560 = new ArrayList<>();
    // singleton method impl

    public static N1.b_2 getBillingClient(Context context){

        if(billingClient == null){
            // pass the listener or the callbacks here
            ui.PurchaseListener whenPurchasesUpdated = new ui.PurchaseListener(context, (byte) 0);
            N1.a_2 builder = new N1.a_2(context);
            builder.b = (ui.PurchaseListener) whenPurchasesUpdated;
            builder.a = new P5.f_2(11);
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if ((ui.PurchaseListener) builder.b == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if ((P5.f_2) builder.a == null) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            ((P5.f_2) builder.a).getClass();
            if ((ui.PurchaseListener) builder.b != null) {
                P5.f_2 pendingParams = (P5.f_2) builder.a;
                ui.PurchaseListener purchasesUpdatedListener = (ui.PurchaseListener) builder.b;
                // builder.a() decides whether an N1.v_2 or a plain N1.b_2 is built.
                if (builder.a()) {
                    billingClient = new N1.v_2(pendingParams, context, purchasesUpdatedListener);
                } else {
                    billingClient = new N1.b_2(pendingParams, context, purchasesUpdatedListener);
                }
            } else {
                P5.f_2 pendingParams2 = (P5.f_2) builder.a;
                if (builder.a()) {
                    billingClient = new N1.v_2(pendingParams2, context);
                } else {
                    billingClient = new N1.b_2(pendingParams2, context);
                }
            }
            // Only a newly created client receives this call. Later calls return the existing
            // client without repeating it.
            billingClient.f(new y4.e_2(5));

        }
        return billingClient;
    }





    /**
     * Appends to the list for the code, keeping duplicates, so adding the same strings twice
     * doubles them. Unknown codes are ignored. The lists are static and are never cleared here.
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
        String id = sharedPreferences.getString("uiMode", "darkModeOff");
        if (id.equalsIgnoreCase("darkModeOn")) {
            j.o_2.k(2);
        } else if (id.equalsIgnoreCase("darkModeOff")) {
            j.o_2.k(1);
        } else if (id.equalsIgnoreCase("darkModeSystem")) {
            j.o_2.k(-1);
        }
    }

}
