// Stand-in: Cloud Firestore local-store internal that the app.schedule SQLite row consumers (RowConsumer, CursorConsumer, OrphanedDocumentCollector, TargetCleaner, RowMapper, TaskRunnable) call; the app creates none of these; members are the called ones only.
package app.proto;

import com.google.protobuf.O_2;

public class IndexMessage {
    public final byte[] data;

    private IndexMessage(byte[] data) {
        this.data = data;
    }

    public static IndexMessage parseFrom(byte[] data) throws O_2 {
        if (data == null) {
            throw new O_2("Empty index message");
        }
        return new IndexMessage(data);
    }
}
