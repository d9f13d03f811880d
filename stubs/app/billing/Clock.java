// Stand-in: Cloud Firestore local-store internal that the app.schedule SQLite row consumers (RowConsumer, CursorConsumer, OrphanedDocumentCollector, TargetCleaner, RowMapper, TaskRunnable) call; the app creates none of these; members are the called ones only.
package app.billing;

public class Clock {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
