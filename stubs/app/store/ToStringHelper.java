// Stand-in: Cloud Firestore local-store internal that the app.schedule SQLite row consumers (RowConsumer, CursorConsumer, OrphanedDocumentCollector, TargetCleaner, RowMapper, TaskRunnable) call; the app creates none of these; members are the called ones only.
package app.store;

import java.util.HashSet;
import java.util.Set;

public class ToStringHelper {
    public final Set<Object> references = new HashSet<>();

    public boolean contains(Object key) {
        return references.contains(key);
    }
}
