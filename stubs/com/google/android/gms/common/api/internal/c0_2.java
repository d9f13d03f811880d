// Stand-in: play-services-basement lifecycle-fragment internal that app.ui.SwitchRunnable (kinds 24, 25) reads; the app creates none of these; members are the called ones only.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

/** The support-fragment host: o0 its lifecycle state (0 none .. 5 destroyed), p0 its saved state. */
public class c0_2 {
    public int o0;
    public Bundle p0;
}
