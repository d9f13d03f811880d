// Stand-in: Cloud Firestore internal that app.billing.ConfigFetcher (get: the local write of a mutation batch) calls; the app creates none of these; members are the called ones only.
package app.platform;

/** Timestamp: the local write time. */
public final class WriteTime {
    public final long millis;

    public WriteTime(long millis) {
        this.millis = millis;
    }
}
