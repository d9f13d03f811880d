/*
 * Checks one row of document paths per call and removes those no longer referenced. A path counts
 * as referenced if the store's in-memory reference set holds its key or a document_mutations row
 * has that path; otherwise the counter is bumped, the key is added to orphans and its
 * target_documents row for target 0 is deleted. The arrays are shared with the caller as outputs,
 * and lastPath[0] ends up holding the last row's path, orphan or not.
 */
package app.schedule;

import android.database.Cursor;

import app.async.Consumer;
import app.model.DocumentKey;
import app.model.Path;
import app.paths.PathCodec;
import app.store.ToStringHelper;
import app.store.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

public final class OrphanedDocumentCollector implements Consumer {
    public final ConfigKeyStore store;
    public final int[] counter;
    public final List orphans;
    public final Path[] lastPath;

    public OrphanedDocumentCollector(ConfigKeyStore store, int[] counter, ArrayList orphans, Path[] lastPath) {
        this.store = store;
        this.counter = counter;
        this.orphans = orphans;
        this.lastPath = lastPath;
    }

    @Override
    public final void accept(Object row) {
        Cursor cursor = (Cursor) row;
        ConfigKeyStore store = this.store;
        store.getClass();

        Path p = PathCodec.decode(cursor.getString(0));
        DocumentKey key = new DocumentKey(p);

        boolean exists = false;
        if (((ToStringHelper) store.referenceSet).contains(key)) {
        exists = true;
        } else {
        SqlDatabase db = (SqlDatabase) store.db;
        ViewModelProvider query = db.query("SELECT 1 FROM document_mutations WHERE path = ?");
        query.bind(PathCodec.encode(key.path));
        Cursor c = query.getCursor();
        // The cursor is closed on both the normal and the failing path; a failure while closing is
        // attached as suppressed so the original exception still propagates.
        try {
            exists = c.moveToFirst();
        } catch (Throwable th) {
            try {
                c.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        c.close();
        }
        if (!exists) {
            counter[0]++;
            orphans.add(key);

            // Delete orphaned row from target_documents
            SqlDatabase db2 = (SqlDatabase) store.db;
            Object[] args = new Object[]{ PathCodec.encode(key.path) };
            db2.execute("DELETE FROM target_documents WHERE path = ? AND target_id = 0", args);
        }

        lastPath[0] = p;
    }
}
