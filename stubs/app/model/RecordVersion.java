// Stand-in: Cloud Firestore internal that app.billing.ConfigFetcher (get: the local write of a mutation batch) calls; the app creates none of these; members are the called ones only.
package app.model;

/** SnapshotVersion: NONE is the version of a document with no remote version. */
public final class RecordVersion {
    public static final RecordVersion NONE = new RecordVersion(0L);
    public final long micros;

    public RecordVersion(long micros) {
        this.micros = micros;
    }
}
