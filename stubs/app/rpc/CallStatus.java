// Stand-in: gRPC internal (io.grpc, not served) that app.delay.TaskRunner (kinds 11) calls; the app creates none of these; members are the called ones only.
package app.rpc;

/** io.grpc.Status: OK or an error with a description. */
public final class CallStatus {
    public final boolean ok;
    public final String description;

    public CallStatus(boolean ok, String description) {
        this.ok = ok;
        this.description = description;
    }

    public boolean isOk() {
        return ok;
    }

    @Override
    public String toString() {
        return ok ? "OK" : "Status{description=" + description + "}";
    }
}
