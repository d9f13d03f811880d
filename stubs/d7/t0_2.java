// Stand-in: Cloud Firestore / gRPC / protobuf internal (shrunk name) that the unreferenced app.async.ProtoUtils (Firestore Util copy) calls; the app creates none of these; members are the called ones only.
package d7;

public class t0_2 extends Exception {
    public final s0_2 status;

    public t0_2(s0_2 status) {
        super(status.description == null ? status.code : status.code + ": " + status.description, status.cause);
        this.status = status;
    }
}
