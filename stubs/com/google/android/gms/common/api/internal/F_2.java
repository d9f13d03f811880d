// Stand-in: Play services GoogleApiManager client connection (also app.quotes.ActionRunnable) internal that app.quotes.TaskRunnable (kind 20, 21) calls; the app creates none of these; members are the called ones only.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;

/** b the connected Api.Client; g() resumes, h(cause) reports a suspended connection. */
public class F_2 {
    public Api.Client b;

    public void g() {
    }

    public void h(int cause) {
    }
}
