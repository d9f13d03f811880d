// Stand-in: Cloud Firestore local-store internal that the app.schedule SQLite row consumers (RowConsumer, CursorConsumer, OrphanedDocumentCollector, TargetCleaner, RowMapper, TaskRunnable) call; the app creates none of these; members are the called ones only.
package app.codec;

import java.util.ArrayList;

import app.proto.IndexMessage;

public class CallbackHolder {
    public static ArrayList decodeSegments(IndexMessage index) {
        return new ArrayList();
    }
}
