// Stand-in: firebase-auth internal (GenericIdpActivity helper) that app.ui.TaskCallback calls; the app creates none of these; members are the called ones only.
package com.google.android.gms.internal.firebase_auth_api;

import android.app.Activity;
import android.util.Log;

public final class zzadk {
    private zzadk() {
    }

    /** Reports that the sign-in web flow could not start for the app; the stand-in logs it. */
    public static void zzb(Activity activity, String appName) {
        Log.e("GenericIdpActivity", "web sign-in could not start for " + appName);
    }
}
