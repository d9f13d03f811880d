// Stand-in for com.google.firebase.auth.FacebookAuthProvider (firebase-auth, not served). A Facebook credential
// signs in a local user; the access token is not checked with any server.
package com.google.firebase.auth;

public class FacebookAuthProvider {
    public static final String PROVIDER_ID = "facebook.com";

    private FacebookAuthProvider() {
    }

    public static AuthCredential getCredential(String accessToken) {
        return new ProviderCredential(PROVIDER_ID, accessToken);
    }
}
