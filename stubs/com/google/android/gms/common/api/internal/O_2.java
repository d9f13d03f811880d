// Stand-in: Play services sign-in coordinator internal that app.quotes.TaskRunnable (kind 22) calls; the app creates none of these; members are the called ones only.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

/** i the callback that d(result) reports a sign-in result to. */
public class O_2 {
    public Callback i = new Callback();

    public static class Callback {
        public ConnectionResult result;

        public void d(ConnectionResult result) {
            this.result = result;
        }
    }
}
