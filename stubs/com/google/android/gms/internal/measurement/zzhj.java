// Stand-in: play-services-measurement internal that app.ui.DeferredAction (code 18) calls; the app creates none of these; members are the called ones only.
package com.google.android.gms.internal.measurement;

/** The measurement flag cache: no flags are cached here, so clearing it does nothing. */
public class zzhj {
    public static void zzc() {
    }
}
