// Stand-in: Cloud Firestore internal that app.billing.ConfigFetcher (get: the local write of a mutation batch) calls; the app creates none of these; members are the called ones only.
package app.change;

/** Precondition: an update time or an exists flag. */
public final class WriteCondition {
    public final Object updateTime;
    public final Boolean exists;

    public WriteCondition(Object updateTime, Boolean exists) {
        this.updateTime = updateTime;
        this.exists = exists;
    }
}
