// Stand-in: Cloud Firestore local-store internal that the app.schedule SQLite row consumers (RowConsumer, CursorConsumer, OrphanedDocumentCollector, TargetCleaner, RowMapper, TaskRunnable) call; the app creates none of these; members are the called ones only.
package app.model;

import java.util.List;

public class Index {
    public static final IndexState DEFAULT_STATE = new IndexState(0L, new Offset(Version.NONE, null, -1));
    public final int indexId;
    public final String collectionGroup;
    public final List segments;
    public final IndexState state;

    public Index(int indexId, String collectionGroup, List segments, IndexState state) {
        this.indexId = indexId;
        this.collectionGroup = collectionGroup;
        this.segments = segments;
        this.state = state;
    }
}
