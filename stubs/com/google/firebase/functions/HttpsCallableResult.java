// Stand-in for com.google.firebase.functions.HttpsCallableResult (firebase-functions, not served).
package com.google.firebase.functions;

public class HttpsCallableResult {
    private final Object data;

    HttpsCallableResult(Object data) {
        this.data = data;
    }

    /** What the callable returned; the stand-in's callables return JSON text (a String). */
    public Object getData() {
        return data;
    }
}
