// Stand-in: Cloud Firestore local-store internal that the app.schedule SQLite row consumers (RowConsumer, CursorConsumer, OrphanedDocumentCollector, TargetCleaner, RowMapper, TaskRunnable) call; the app creates none of these; members are the called ones only.
package app.model;

public class IndexState {
    public final long sequenceNumber;
    public final Offset offset;

    public IndexState(long sequenceNumber, Offset offset) {
        this.sequenceNumber = sequenceNumber;
        this.offset = offset;
    }
}
