// Stand-in: gRPC internal (io.grpc, not served) that app.delay.TaskRunner (kinds 10) calls; the app creates none of these; members are the called ones only.
package app.rpc;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** io.grpc.Metadata: header names and values in arrival order. */
public final class Headers {
    public static final Object ASCII_MARSHALLER = new Object();
    private final List<String> names = new ArrayList<>();
    private final List<String> values = new ArrayList<>();

    public void put(String name, String value) {
        names.add(name);
        values.add(value);
    }

    public int getKeyCount() {
        return names.size();
    }

    public byte[] keyBytes(int index) {
        return names.get(index).getBytes(StandardCharsets.US_ASCII);
    }

    /** The last value stored under the key's name, or null. */
    public Object get(HeaderKey key) {
        for (int i = names.size() - 1; i >= 0; i--) {
            if (names.get(i).equalsIgnoreCase(key.name)) {
                return values.get(i);
            }
        }
        return null;
    }
}
