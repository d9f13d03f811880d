// Stand-in for com.google.firebase.auth.GoogleAuthProvider (firebase-auth, not served). A Google credential
// signs in a local user; the id token is not checked with any server.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new ProviderCredential(PROVIDER_ID, idToken != null ? idToken : accessToken);
    }
}
