// Stand-in: Cloud Firestore / gRPC / protobuf internal (shrunk name) that the unreferenced app.async.ProtoUtils (Firestore Util copy) calls; the app creates none of these; members are the called ones only.
package D5;

public class p_2 extends Exception {
    public final o_2 code;

    public p_2(String message, o_2 code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
