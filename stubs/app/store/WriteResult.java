// Stand-in: Cloud Firestore internal that app.billing.ConfigFetcher (get: the local write of a mutation batch) calls; the app creates none of these; members are the called ones only.
package app.store;

import java.util.Map;

/** LocalDocumentsResult: the batch id and the written documents. */
public final class WriteResult {
    public final int batchId;
    public final Map<?, ?> documents;

    private WriteResult(int batchId, Map<?, ?> documents) {
        this.batchId = batchId;
        this.documents = documents;
    }

    public static WriteResult of(int batchId, Map<?, ?> documents) {
        return new WriteResult(batchId, documents);
    }
}
