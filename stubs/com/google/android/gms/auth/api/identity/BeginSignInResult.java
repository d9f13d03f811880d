// Stand-in for com.google.android.gms.auth.api.identity.BeginSignInResult (play-services-auth, not served).
// The SignInClient stand-in never produces one (no Google account on the device).
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

public final class BeginSignInResult {
    private final PendingIntent pendingIntent;

    public BeginSignInResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }
}
