// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 5) calls; the app creates none of these; members are the called ones only.
package app.local;

/** TargetData: a listened-to target with its versions and resume token. */
public final class TargetState {
    public final Object target;
    public final int targetId;
    public final long sequenceNumber;
    public final Object purpose;
    public final Object snapshotVersion;
    public final Object lastLimboFreeSnapshotVersion;
    public final Object resumeToken;
    public final Integer expectedCount;

    public TargetState(Object target, int targetId, long sequenceNumber, Object purpose, Object snapshotVersion,
                       Object lastLimboFreeSnapshotVersion, Object resumeToken, Integer expectedCount) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
        this.snapshotVersion = snapshotVersion;
        this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
        this.resumeToken = resumeToken;
        this.expectedCount = expectedCount;
    }
}
