// Stand-in for Cloud Firestore's FieldValue (com.google.firebase:firebase-firestore is not served):
// sentinel values that the local document store (LocalDocumentStore) applies on set / update.
package com.google.firebase.firestore;

public abstract class FieldValue {

    static final int DELETE = 0;
    static final int SERVER_TIMESTAMP = 1;
    static final int INCREMENT = 2;
    static final int ARRAY_UNION = 3;
    static final int ARRAY_REMOVE = 4;

    private static final FieldValue DELETE_INSTANCE = new FieldValue(DELETE, null) { };
    private static final FieldValue SERVER_TIMESTAMP_INSTANCE = new FieldValue(SERVER_TIMESTAMP, null) { };

    final int kind;
    final Object operand;

    FieldValue(int kind, Object operand) {
        this.kind = kind;
        this.operand = operand;
    }

    public static FieldValue delete() {
        return DELETE_INSTANCE;
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP_INSTANCE;
    }

    public static FieldValue increment(long l) {
        return new FieldValue(INCREMENT, l) { };
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(ARRAY_UNION, elements) { };
    }

    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue(ARRAY_REMOVE, elements) { };
    }
}
