// Stand-in: Cloud Firestore local-store internal that the app.schedule SQLite row consumers (RowConsumer, CursorConsumer, OrphanedDocumentCollector, TargetCleaner, RowMapper, TaskRunnable) call; the app creates none of these; members are the called ones only.
package app.model;

import app.time.Timestamp;

public class Version {
    public static final Version NONE = new Version(new Timestamp(0, 0L));
    public final Timestamp timestamp;

    public Version(Timestamp timestamp) {
        this.timestamp = timestamp;
    }
}
