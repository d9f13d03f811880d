// Stand-in for Cloud Firestore's WriteBatch (com.google.firebase:firebase-firestore is not served):
// writes gathered and applied together to the local document store on commit().
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WriteBatch {

    private final List<Runnable> writes = new ArrayList<>();

    WriteBatch() {
    }

    public WriteBatch set(final DocumentReference documentRef, final Object data) {
        writes.add(new Runnable() {
            @Override
            public void run() {
                LocalDocumentStore.write(documentRef.getPath(), DocumentReference.asMap(data), false);
            }
        });
        return this;
    }

    public WriteBatch set(final DocumentReference documentRef, final Object data, final SetOptions options) {
        writes.add(new Runnable() {
            @Override
            public void run() {
                LocalDocumentStore.write(documentRef.getPath(), DocumentReference.asMap(data), options.merge);
            }
        });
        return this;
    }

    public WriteBatch update(final DocumentReference documentRef, final Map<String, Object> data) {
        writes.add(new Runnable() {
            @Override
            public void run() {
                LocalDocumentStore.update(documentRef.getPath(), data);
            }
        });
        return this;
    }

    public WriteBatch delete(final DocumentReference documentRef) {
        writes.add(new Runnable() {
            @Override
            public void run() {
                LocalDocumentStore.delete(documentRef.getPath());
            }
        });
        return this;
    }

    public Task<Void> commit() {
        for (Runnable write : writes) write.run();
        writes.clear();
        return Tasks.forResult(null);
    }
}
