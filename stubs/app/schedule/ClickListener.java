// Stand-in: Cloud Firestore local-store internal that the app.schedule SQLite row consumers (RowConsumer, CursorConsumer, OrphanedDocumentCollector, TargetCleaner, RowMapper, TaskRunnable) call; the app creates none of these; members are the called ones only.
package app.schedule;

import java.util.ArrayList;
import java.util.List;

import app.codec.CallbackHolder;
import app.model.Index;

public class ClickListener {
    public CallbackHolder serializer = new CallbackHolder();
    public final List<Index> indexes = new ArrayList<>();

    public void addIndex(Index index) {
        indexes.add(index);
    }
}
