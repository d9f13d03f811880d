// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 2, 5) calls; the app creates none of these; members are the called ones only.
package app.model;

import app.collection.SortedKeySet;

/** DocumentKey: a document's path; EMPTY_KEY_SET is the empty key set. */
public final class DocumentKey {
    public static final SortedKeySet EMPTY_KEY_SET = SortedKeySet.EMPTY;
    public final String path;

    public DocumentKey(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentKey && ((DocumentKey) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    // Member the app.schedule row consumers call: a key built from a decoded path.
    public DocumentKey(Path path) {
        this(app.paths.PathCodec.encode(path));
    }
}
