// Stand-in for Cloud Firestore's DocumentReference (com.google.firebase:firebase-firestore is not
// served): a document of the local document store (LocalDocumentStore), read and written at once;
// the returned tasks are already complete and call their listeners on the main looper.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        if (path == null || path.isEmpty() || path.startsWith("/") || path.endsWith("/") || path.contains("//")
                || path.split("/").length % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + path + " has an odd number");
        }
        this.firestore = firestore;
        this.path = path;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference getParent() {
        return new CollectionReference(firestore, path.substring(0, path.lastIndexOf('/')));
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null || collectionPath.isEmpty()) {
            throw new IllegalArgumentException("Provided collection path must not be empty.");
        }
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    public Task<Void> set(Object data) {
        LocalDocumentStore.write(path, asMap(data), false);
        return Tasks.forResult(null);
    }

    public Task<Void> set(Object data, SetOptions options) {
        LocalDocumentStore.write(path, asMap(data), options.merge);
        return Tasks.forResult(null);
    }

    public Task<Void> update(Map<String, Object> data) {
        if (!LocalDocumentStore.update(path, data)) return Tasks.forException(notFound());
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        return update(fieldsOf(field, value, moreFieldsAndValues));
    }

    public Task<Void> delete() {
        LocalDocumentStore.delete(path);
        return Tasks.forResult(null);
    }

    public ListenerRegistration addSnapshotListener(final EventListener<DocumentSnapshot> listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Runnable watcher = new Runnable() {
            @Override
            public void run() {
                listener.onEvent(snapshot(), null);
            }
        };
        LocalDocumentStore.watch(watcher);
        main.post(watcher);
        return new ListenerRegistration() {
            @Override
            public void remove() {
                LocalDocumentStore.unwatch(watcher);
                main.removeCallbacks(watcher);
            }
        };
    }

    DocumentSnapshot snapshot() {
        return new DocumentSnapshot(this, LocalDocumentStore.read(path));
    }

    FirebaseFirestoreException notFound() {
        return new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path,
                FirebaseFirestoreException.Code.NOT_FOUND);
    }

    static Map<String, Object> fieldsOf(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put(field, value);
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            fields.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return fields;
    }

    static Map<String, Object> asMap(Object data) {
        if (data instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) map.put(String.valueOf(e.getKey()), e.getValue());
            return map;
        }
        throw new IllegalArgumentException("Only maps are written by this stand-in, got " + data);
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
