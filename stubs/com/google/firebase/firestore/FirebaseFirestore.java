// Stand-in for Cloud Firestore's FirebaseFirestore (com.google.firebase:firebase-firestore is not
// served): the entry point to an in-memory document store kept for the process and seeded from
// seed/firestore.json (stubs/seed/firestore.json). resetToSeed() is the stand-in's own, for tests.
package com.google.firebase.firestore;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null || collectionPath.isEmpty()) {
            throw new IllegalArgumentException("Provided collection path must not be empty.");
        }
        if (collectionPath.split("/").length % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but "
                    + collectionPath + " has " + collectionPath.split("/").length);
        }
        return new CollectionReference(this, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        if (documentPath == null || documentPath.isEmpty() || documentPath.split("/").length % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but "
                    + documentPath + " has " + (documentPath == null ? 0 : documentPath.split("/").length));
        }
        return new DocumentReference(this, documentPath);
    }

    /** Stand-in only (not in the real SDK): drops every write; the seed is read again on next use. */
    public static void resetToSeed() {
        LocalDocumentStore.reset();
    }
}
