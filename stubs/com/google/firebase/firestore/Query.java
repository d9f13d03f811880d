// Stand-in for Cloud Firestore's Query (com.google.firebase:firebase-firestore is not served):
// equality filters (whereEqualTo) evaluated over the documents of one collection of the local document store.
// get() reads at once; the returned task is complete and calls its listeners on the main looper.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class Query {

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Object[]> filters;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<Object[]>());
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Object[]> filters) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> next = new ArrayList<>(filters);
        next.add(new Object[]{field, LocalDocumentStore.normalize(value)});
        return new Query(firestore, collectionPath, next);
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> matched = new ArrayList<>();
        for (String path : LocalDocumentStore.list(collectionPath)) {
            DocumentSnapshot doc = new DocumentSnapshot(new DocumentReference(firestore, path), LocalDocumentStore.read(path));
            if (matches(doc)) matched.add(doc);
        }
        return Tasks.forResult(new QuerySnapshot(matched));
    }

    private boolean matches(DocumentSnapshot doc) {
        for (Object[] filter : filters) {
            String field = (String) filter[0];
            Object value = doc.get(field);
            if (filter[1] == null) {
                // "== null" matches a field that is present and holds null.
                if (value != null || !doc.getData().containsKey(field)) return false;
            } else if (!sameValue(value, filter[1])) {
                return false;
            }
        }
        return true;
    }

    /** Firestore equality: numbers compare by value (1 == 1.0), everything else by equals. */
    private static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a != null && a.equals(b);
    }
}
