// Stand-in: Cloud Firestore local-store internal that the app.schedule SQLite row consumers (RowConsumer, CursorConsumer, OrphanedDocumentCollector, TargetCleaner, RowMapper, TaskRunnable) call; the app creates none of these; members are the called ones only.
package app.async;

import java.util.ArrayList;
import java.util.List;

public class TaskQueue {
    public final List<Runnable> tasks = new ArrayList<>();

    public void submit(Runnable task) {
        tasks.add(task);
    }
}
