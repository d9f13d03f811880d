// Stand-in: Cloud Firestore / gRPC / protobuf internal (shrunk name) that the unreferenced app.async.ProtoUtils (Firestore Util copy) calls; the app creates none of these; members are the called ones only.
package D5;

import android.util.SparseArray;

public final class o_2 {
    public static final o_2 UNKNOWN = new o_2(2, "UNKNOWN");
    public static final SparseArray<o_2> t = new SparseArray<>();
    public final int value;
    public final String name;

    static {
        String[] names = {"OK", "CANCELLED", "UNKNOWN", "INVALID_ARGUMENT", "DEADLINE_EXCEEDED", "NOT_FOUND", "ALREADY_EXISTS",
                "PERMISSION_DENIED", "RESOURCE_EXHAUSTED", "FAILED_PRECONDITION", "ABORTED", "OUT_OF_RANGE", "UNIMPLEMENTED",
                "INTERNAL", "UNAVAILABLE", "DATA_LOSS", "UNAUTHENTICATED"};
        for (int i = 0; i < names.length; i++) {
            t.put(i, i == 2 ? UNKNOWN : new o_2(i, names[i]));
        }
    }

    private o_2(int value, String name) {
        this.value = value;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
