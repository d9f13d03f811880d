// Part of the firebase-auth stand-in (not a real class name): the credential that GoogleAuthProvider and
// FacebookAuthProvider hand out (the real SDK has GoogleAuthCredential / FacebookAuthCredential).
package com.google.firebase.auth;

final class ProviderCredential extends AuthCredential {
    final String provider;
    final String token;

    ProviderCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    @Override
    public String getProvider() {
        return provider;
    }
}
