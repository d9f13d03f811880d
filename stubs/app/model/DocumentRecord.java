// Stand-in: Cloud Firestore internal that app.billing.ConfigFetcher (get: the local write of a mutation batch) calls; the app creates none of these; members are the called ones only.
package app.model;

/** MutableDocument: its data, its state flags and its version. */
public final class DocumentRecord {
    public ValueTree data = new ValueTree();
    public int state;
    public RecordVersion version = RecordVersion.NONE;

    public void setVersion(RecordVersion version) {
        this.version = version;
    }
}
