/*
 * Processes one cursor row per call in one of two modes. Kind 0 reads a batch id and blob, and
 * only for an id not yet in the shared set records the id, decodes the batch through the
 * MutationStore and appends it to the results list. Any other kind reads a target id and, when the
 * live SparseArray has no entry for it, deletes its target_documents and targets rows, lowers the
 * store's targetCount and bumps the shared counter.
 */
package app.schedule;

import android.database.Cursor;
import android.util.SparseArray;

import app.async.Consumer;
import app.mutation.MutationBatch;

import java.util.List;
import java.util.Set;

public final class TargetCleaner implements Consumer {
    public final int kind;

    public final Object owner;
    public final Object seen;
    public final Object results;

    public TargetCleaner(Object owner, Cloneable seen, Object results, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.seen = seen;
        this.results = results;
    }

    @Override
    public final void accept(Object results) {
        // The accept parameter shadows the results field, so the field is read into a local before
        // the row is cast.
        Object storageQueue = this.results;
        Object filter = this.seen;
        Object prefs = this.owner;
        int kind = this.kind;
        Cursor cursor = (Cursor) results;

        switch (kind) {
            case 0: {
                MutationStore calledBy = (MutationStore) prefs;
                calledBy.getClass();
                int i;
                int id = cursor.getInt(0);
                Set filterPq = (Set) filter;
                // Decode each batch id only once
                if (!filterPq.contains(id)) {
                    i = id;
                    filterPq.add(i);

                    MutationBatch block = calledBy.decodeBatch(cursor.getBlob(1), i);

                    ((List) storageQueue).add(block);
                }
                return;
            }
            default: {
                // Remove targets that are not in the live set
                TargetStore targetStore = (TargetStore) prefs;
                targetStore.getClass();
                int targetId = cursor.getInt(0);
                if (((SparseArray) filter).get(targetId) == null) {

                    Object[] formatArgs = new Object[]{targetId};
                    SqlDatabase db = targetStore.db;
                    db.execute("DELETE FROM target_documents WHERE target_id = ?", formatArgs);
                    db.execute("DELETE FROM targets WHERE target_id = ?", targetId);

                    targetStore.targetCount = targetStore.targetCount - 1;
                    ((int[]) storageQueue)[0]++;
                }
            }
        }
    }
}
