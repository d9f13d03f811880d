// Stand-in: play-services-basement lifecycle-fragment internal that app.ui.SwitchRunnable (kinds 24, 25) reads; the app creates none of these; members are the called ones only.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

/** The platform-fragment host: b its lifecycle state (0 none .. 5 destroyed), c its saved state. */
public class b0_2 {
    public int b;
    public Bundle c;
}
