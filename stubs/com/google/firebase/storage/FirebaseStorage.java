// Stand-in for Firebase Storage's FirebaseStorage (com.google.firebase:firebase-storage is not
// served): the entry point to a local file store seeded from seed/storage/ (stubs/seed/storage/).
// resetToSeed() is the stand-in's own, for tests.
package com.google.firebase.storage;

public class FirebaseStorage {

    static final String BUCKET = "kuakiroho.appspot.com";

    private static FirebaseStorage instance;

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    /** Stand-in only (not in the real SDK): drops every change; the seed files are copied again on next use. */
    public static void resetToSeed() {
        LocalFileStore.reset();
    }
}
