// Stand-in: Cloud Firestore / gRPC / protobuf internal (shrunk name) that the unreferenced app.async.ProtoUtils (Firestore Util copy) calls; the app creates none of these; members are the called ones only.
package u1;

public final class f_2 {
    public static int f(double x, long y) {
        return Double.compare(x, (double) y);
    }
}
