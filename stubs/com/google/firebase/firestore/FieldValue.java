// Stand-in for Cloud Firestore's FieldValue (com.google.firebase:firebase-firestore is not served):
// the delete sentinel, which the local document store (LocalDocumentStore) applies on set / update.
package com.google.firebase.firestore;

public abstract class FieldValue {

    private static final FieldValue DELETE_INSTANCE = new FieldValue() { };

    FieldValue() {
    }

    public static FieldValue delete() {
        return DELETE_INSTANCE;
    }
}
