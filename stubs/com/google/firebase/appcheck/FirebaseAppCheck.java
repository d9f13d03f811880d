// Stand-in for com.google.firebase.appcheck.FirebaseAppCheck (firebase-appcheck, not served): keeps the
// installed provider factory; nothing else in the stand-ins asks for App Check tokens.
package com.google.firebase.appcheck;

public class FirebaseAppCheck {
    private static final FirebaseAppCheck instance = new FirebaseAppCheck();

    AppCheckProviderFactory providerFactory;

    private FirebaseAppCheck() {
    }

    public static FirebaseAppCheck getInstance() {
        return instance;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.providerFactory = factory;
    }
}
