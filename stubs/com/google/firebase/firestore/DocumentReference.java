// Stand-in for Cloud Firestore's DocumentReference (com.google.firebase:firebase-firestore is not
// served): a document of the local document store (LocalDocumentStore), read and written at once;
// the returned tasks are already complete and call their listeners on the main looper.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * set() and its merge form take only Map data and throw IllegalArgumentException for any other
 * object, unlike Firestore, which also turns plain objects into fields.
 */
public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        if (path.startsWith("/") || path.endsWith("/") || path.contains("//") || path.split("/").length % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but "
                    + path + " has " + path.split("/").length);
        }
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null || collectionPath.isEmpty()) {
            throw new IllegalArgumentException("Provided collection path must not be empty.");
        }
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(this, LocalDocumentStore.read(path)));
    }

    /** Deletes this document (its sub-collections stay, as on the real service). */
    public Task<Void> delete() {
        LocalDocumentStore.delete(path);
        return Tasks.forResult(null);
    }

    public Task<Void> set(Object data) {
        LocalDocumentStore.write(path, asMap(data), false);
        return Tasks.forResult(null);
    }

    public Task<Void> set(Object data, SetOptions options) {
        LocalDocumentStore.write(path, asMap(data), options.merge);
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(). There must be an even number of arguments that alternate between field names and values");
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put(field, value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            fields.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        if (!LocalDocumentStore.update(path, fields)) {
            return Tasks.forException(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path,
                    FirebaseFirestoreException.Code.NOT_FOUND));
        }
        return Tasks.forResult(null);
    }

    private static Map<String, Object> asMap(Object data) {
        if (!(data instanceof Map)) {
            throw new IllegalArgumentException("This stand-in writes maps only, not " + data);
        }
        Map<String, Object> map = new LinkedHashMap<>();
        // A key that is not a String is stored as its String.valueOf text, unlike Firestore, which
        // refuses maps with non-String keys.
        for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) map.put(String.valueOf(e.getKey()), e.getValue());
        return map;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
