// Stand-in for Cloud Firestore's Query (com.google.firebase:firebase-firestore is not served):
// filters, orders and limits evaluated over the local document store.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {

    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Object[]> filters;
    private final List<Object[]> orders;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<Object[]>(), new ArrayList<Object[]>(), -1);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Object[]> filters,
                  List<Object[]> orders, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> next = new ArrayList<>(filters);
        next.add(new Object[]{field, LocalDocumentStore.normalize(value)});
        return new Query(firestore, collectionPath, next, orders, limit);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> next = new ArrayList<>(orders);
        next.add(new Object[]{field, direction});
        return new Query(firestore, collectionPath, filters, next, limit);
    }

    public Query limit(long limit) {
        return new Query(firestore, collectionPath, filters, orders, limit);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    public ListenerRegistration addSnapshotListener(final EventListener<QuerySnapshot> listener) {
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

    QuerySnapshot snapshot() {
        List<DocumentSnapshot> matched = new ArrayList<>();
        for (String path : LocalDocumentStore.list(collectionPath)) {
            DocumentSnapshot doc = new DocumentSnapshot(new DocumentReference(firestore, path), LocalDocumentStore.read(path));
            if (matches(doc)) matched.add(doc);
        }
        if (!orders.isEmpty()) {
            Collections.sort(matched, new Comparator<DocumentSnapshot>() {
                @Override
                public int compare(DocumentSnapshot a, DocumentSnapshot b) {
                    for (Object[] order : orders) {
                        int c = compareValues(a.get((String) order[0]), b.get((String) order[0]));
                        if (c != 0) return order[1] == Direction.DESCENDING ? -c : c;
                    }
                    return a.getId().compareTo(b.getId());
                }
            });
        }
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (DocumentSnapshot doc : matched) {
            if (limit >= 0 && result.size() >= limit) break;
            result.add(new QueryDocumentSnapshot(doc.getReference(), doc.getData()));
        }
        return new QuerySnapshot(this, result);
    }

    private boolean matches(DocumentSnapshot doc) {
        for (Object[] filter : filters) {
            Object value = doc.get((String) filter[0]);
            if (value == null ? filter[1] != null : compareValues(value, filter[1]) != 0 || !sameKind(value, filter[1])) {
                return false;
            }
        }
        for (Object[] order : orders) {
            if (!doc.contains((String) order[0])) return false;
        }
        return true;
    }

    private static boolean sameKind(Object a, Object b) {
        return (a instanceof Number && b instanceof Number) || (b != null && a.getClass() == b.getClass())
                || (a instanceof Map && b instanceof Map) || (a instanceof List && b instanceof List);
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    static int compareValues(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) return ra < rb ? -1 : 1;
        if (a instanceof Boolean) return ((Boolean) a).compareTo((Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Timestamp) return ((Timestamp) a).compareTo((Timestamp) b);
        if (a instanceof String) return ((String) a).compareTo((String) b);
        if (a == null) return 0;
        return a.equals(b) ? 0 : String.valueOf(a).compareTo(String.valueOf(b));
    }
}
