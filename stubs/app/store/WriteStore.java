// Stand-in: Cloud Firestore internal that app.billing.ConfigFetcher (get: the local write of a mutation batch) calls; the app creates none of these; members are the called ones only.
package app.store;

import app.change.Edit;
import app.change.MergeEdit;
import app.model.DocumentRecord;
import app.platform.WriteTime;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** LocalStore's parts used by a local write: remote documents, local documents, mutation queue, overlays. */
public class WriteStore {
    public final DocumentCache documentCache = new DocumentCache();
    public final DocumentView documentView = new DocumentView();
    public final BatchQueue batchQueue = new BatchQueue();
    public final OverlayCache overlayCache = new OverlayCache();

    /** RemoteDocumentCache: documents by key; a key with no document gets an empty one. */
    public static class DocumentCache {
        public final Map<Object, DocumentRecord> documents = new HashMap<>();

        public Map<Object, Object> getAll(Set<?> keys) {
            Map<Object, Object> result = new HashMap<>();
            if (keys != null) {
                for (Object key : keys) {
                    DocumentRecord record = documents.get(key);
                    result.put(key, record != null ? record : new DocumentRecord());
                }
            }
            return result;
        }
    }

    /** LocalDocumentsView: overlays and the documents with their overlays applied. */
    public static class DocumentView {
        public void collectOverlays(HashMap<Object, Object> overlays, Set<?> keys) {
        }

        public Map<Object, Object> computeViews(Map<?, ?> documents, HashMap<Object, Object> overlays, HashSet<Object> recalculate) {
            Map<Object, Object> result = new HashMap<>();
            for (Map.Entry<?, ?> entry : documents.entrySet()) {
                result.put(entry.getKey(), new DocumentEntry((DocumentRecord) entry.getValue(), null));
            }
            return result;
        }
    }

    /** MutationQueue: numbers the batches it is given. */
    public static class BatchQueue {
        public int nextBatchId = 1;

        public Batch add(WriteTime writeTime, List<MergeEdit> baseEdits, List<Edit> edits) {
            return new Batch(nextBatchId++, edits);
        }
    }

    /** MutationBatch: its id and its mutations. */
    public static class Batch {
        public final int batchId;
        public final List<Edit> edits;

        public Batch(int batchId, List<Edit> edits) {
            this.batchId = batchId;
            this.edits = edits;
        }

        public Set<Object> keys() {
            Set<Object> keys = new HashSet<>();
            for (Edit edit : edits) {
                keys.add(edit.key);
            }
            return keys;
        }

        /** The fields the batch changes in the document: here the changed fields as given. */
        public Object applyTo(DocumentRecord record, Object changedFields) {
            return changedFields;
        }
    }

    /** DocumentOverlayCache: the overlays saved per batch. */
    public static class OverlayCache {
        public final Map<Integer, Map<?, ?>> overlays = new HashMap<>();

        public void save(int batchId, Map<?, ?> edits) {
            overlays.put(batchId, edits);
        }
    }
}
