// Stand-in: gRPC internal (io.grpc, not served) that app.delay.TaskRunner (kinds 10) calls; the app creates none of these; members are the called ones only.
package app.rpc;

/** io.grpc.Metadata.Key: a header name with its marshaller. */
public final class HeaderKey {
    public final String name;
    public final Object marshaller;

    public HeaderKey(String name, Object marshaller) {
        this.name = name;
        this.marshaller = marshaller;
    }
}
