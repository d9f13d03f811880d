// Stand-in for Cloud Firestore's CollectionReference (com.google.firebase:firebase-firestore is
// not served): a collection of the local document store (LocalDocumentStore).
package com.google.firebase.firestore;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public DocumentReference document(String documentPath) {
        if (documentPath == null || documentPath.isEmpty()) {
            throw new IllegalArgumentException("Provided document path must not be empty.");
        }
        return new DocumentReference(firestore, collectionPath + "/" + documentPath);
    }
}
