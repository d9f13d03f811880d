// Stand-in: Cloud Firestore local-store internal that the app.schedule SQLite row consumers (RowConsumer, CursorConsumer, OrphanedDocumentCollector, TargetCleaner, RowMapper, TaskRunnable) call; the app creates none of these; members are the called ones only.
package app.schedule;

import app.store.ViewModelProvider;

public class SqlDatabase {
    public ViewModelProvider query(String sql) {
        return new ViewModelProvider(sql);
    }

    public void execute(String sql, Object... args) {
    }
}
