// Stand-in: Cloud Firestore local-store internal that the app.schedule SQLite row consumers (RowConsumer, CursorConsumer, OrphanedDocumentCollector, TargetCleaner, RowMapper, TaskRunnable) call; the app creates none of these; members are the called ones only.
package app.store;

import android.database.Cursor;
import android.database.MatrixCursor;

import java.util.Map;

import app.async.BackgroundTasks;
import app.mutation.DecodedOverlay;

public class ViewModelProvider {
    public final String sql;
    public Object[] args = new Object[0];

    public ViewModelProvider(String sql) {
        this.sql = sql;
    }

    public ViewModelProvider bind(Object... args) {
        this.args = args;
        return this;
    }

    public Cursor getCursor() {
        return new MatrixCursor(new String[]{"result"});
    }

    public void processRow(BackgroundTasks callback, Map values, Cursor cursor) {
    }

    public DecodedOverlay decodeOverlay(byte[] data, int largestBatchId) {
        return new DecodedOverlay(largestBatchId, null);
    }
}
