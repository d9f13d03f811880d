// Stand-in: Cloud Firestore local-store internal that the app.schedule SQLite row consumers (RowConsumer, CursorConsumer, OrphanedDocumentCollector, TargetCleaner, RowMapper, TaskRunnable) call; the app creates none of these; members are the called ones only.
package app.schedule;

import app.model.Version;

public class TargetStore {
    public SqlDatabase db;
    public int highestTargetId;
    public long highestListenSequence;
    public Version lastRemoteVersion = Version.NONE;
    public long targetCount;
}
