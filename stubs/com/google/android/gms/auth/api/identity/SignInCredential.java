// Stand-in for com.google.android.gms.auth.api.identity.SignInCredential (play-services-auth, not served): the
// account One Tap signed in with; only a test's own call hands one to the stand-in (Identity.handedCredential).
package com.google.android.gms.auth.api.identity;

public final class SignInCredential {
    private final String id;
    private final String googleIdToken;

    public SignInCredential(String id, String googleIdToken) {
        this.id = id;
        this.googleIdToken = googleIdToken;
    }

    public String getId() {
        return id;
    }

    public String getGoogleIdToken() {
        return googleIdToken;
    }
}
