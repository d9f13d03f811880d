// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 2) calls; the app creates none of these; members are the called ones only.
package app.local;

import java.util.HashMap;
import java.util.Map;

import app.collection.SortedKeySet;
import app.model.DocumentKey;

/** LocalDocumentsView: the documents for a set of keys (the stand-in stores no document bodies). */
public class LocalDocuments {
    public Map<DocumentKey, Object> getDocuments(SortedKeySet keys) {
        Map<DocumentKey, Object> documents = new HashMap<>();
        for (Object key : keys) {
            documents.put((DocumentKey) key, null);
        }
        return documents;
    }
}
