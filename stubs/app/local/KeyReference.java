// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 5) calls; the app creates none of these; members are the called ones only.
package app.local;

import app.model.DocumentKey;

/** DocumentReference (local): a document key held by a target id. */
public final class KeyReference {
    public final DocumentKey key;
    public final int targetId;

    public KeyReference(DocumentKey key, int targetId) {
        this.key = key;
        this.targetId = targetId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KeyReference && ((KeyReference) o).key.equals(key) && ((KeyReference) o).targetId == targetId;
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + targetId;
    }
}
