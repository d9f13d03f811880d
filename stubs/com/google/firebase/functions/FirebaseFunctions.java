// Stand-in for com.google.firebase.functions.FirebaseFunctions (firebase-functions, not served). The app's
// callables are answered locally (see HttpsCallableReference): the payment ones never report a payment as
// made; deleteDocument deletes the document in the Firestore stand-in.
package com.google.firebase.functions;

public class FirebaseFunctions {
    private static final FirebaseFunctions instance = new FirebaseFunctions();

    private FirebaseFunctions() {
    }

    public static FirebaseFunctions getInstance() {
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
